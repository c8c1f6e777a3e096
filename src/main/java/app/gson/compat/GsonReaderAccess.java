package app.gson.compat;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class GsonReaderAccess extends JsonReaderInternalAccess {
    /**
     * Rewrites a pending object-member name so the next read returns it as a value. JsonReader's
     * state (peeked, doPeek, locationString) is package-private in Gson, so the access JsonReader
     * installs for itself does the rewrite, tree readers included.
     */
    @Override
    public void promoteNameToValue(JsonReader jsonReader) throws IOException {
        JsonReaderInternalAccess.INSTANCE.promoteNameToValue(jsonReader);
    }
}
