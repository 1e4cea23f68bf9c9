package d.d.e.k;

/** Stand-in for ActionCodeSettings; l is the kind of email to send. */
public class a_2 implements java.io.Serializable {
    public int l;
}
