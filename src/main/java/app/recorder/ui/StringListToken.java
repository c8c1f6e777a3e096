/*
 * Gson type token for ArrayList<String>, which lets DraftLoader parse the saved draft array into a
 * typed list; the loader argument is not stored.
 */
package app.recorder.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StringListToken extends TypeToken<ArrayList<String>> {
    public StringListToken(DraftLoader loader) {
        super();
    }
}
