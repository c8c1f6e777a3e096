/*
 * Gson type token that keeps ArrayList<String> as the target type despite erasure.
 */
package app.draft.media;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class StringListToken extends TypeToken<ArrayList<String>> {
}
