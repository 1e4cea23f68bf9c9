package d.d.e.n.s.y0.o;

import com.google.firebase.database.DatabaseException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/** Stand-in for the database's CustomClassMapper: turns a stored value into the app's class. */
public final class a_2 {
    private a_2() {
    }

    public static <T> T b(Object value, Class<T> type) {
        try {
            Gson gson = new Gson();
            // Gson maps fields by name and ignores getters, setters and @PropertyName, which
            // Firebase's mapper goes by.
            return gson.fromJson(gson.toJsonTree(value), type);
        } catch (JsonSyntaxException e) {
            throw new DatabaseException("Can't convert the value to " + type.getName() + ": " + e.getMessage());
        }
    }
}
