/*
 * Only a message is kept; Firebase's DatabaseError also has an error code and details.
 */
package d.d.e.n;

import com.google.firebase.database.DatabaseException;

/** Stand-in for DatabaseError. */
public class c_2 {
    public final String message;

    public c_2(String message) {
        this.message = message;
    }

    /** toException() */
    public DatabaseException b() {
        return new DatabaseException(message);
    }
}
