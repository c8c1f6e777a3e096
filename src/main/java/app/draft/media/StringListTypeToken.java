/*
 * Gson TypeToken capturing ArrayList<String>, so deserialization keeps the element type despite
 * erasure.
 */
package app.draft.media;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListTypeToken extends TypeToken<ArrayList<String>> {
    public StringListTypeToken() {
    }
}
