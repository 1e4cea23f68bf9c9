package d.d.e.k;

/** Stand-in for an AuthCredential. */
public class s implements java.io.Serializable {
    public String provider;
}
