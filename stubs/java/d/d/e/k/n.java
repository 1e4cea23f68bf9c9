package d.d.e.k;

/** Stand-in for the details of a second factor enrolment: d_5 and e are its two strings. */
public class n implements java.io.Serializable {
    public String d_5;
    public String e;
}
