package app.gson.compat;

import app.util.GlStringUtil;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonReader;

public class GsonReaderAccess extends JsonReaderInternalAccess {
    /**
     * Rewrites a pending object-member name so the next read returns it as a value. Tree readers
     * handle this themselves.
     */
    @Override
    public void promoteNameToValue(JsonReader jsonReader) {
        if (jsonReader instanceof JsonTreeReader) {
            ((JsonTreeReader) jsonReader).promoteNameToValue();
            return;
        }
        int i = jsonReader.a;
        if (i == 0) {
            i = jsonReader.a();
        }
        // Each name state maps to its matching value state. Any other state means the reader is
        // not at a name.
        if (i == 13) {
            jsonReader.a = 9;
        } else if (i == 12) {
            jsonReader.a = 8;
        } else if (i != 14) {
            throw new IllegalStateException(GlStringUtil.newBuilder("Expected a name but was ").append(jsonReader.peek())
                    .append(jsonReader.locationString()).toString());
        } else {
            jsonReader.a = 10;
        }
    }
}
