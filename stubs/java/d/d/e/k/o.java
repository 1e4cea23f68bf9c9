package d.d.e.k;

/** Stand-in for a phone second factor: d_5 its id, g its phone number. */
public class o implements java.io.Serializable {
    public String d_5;
    public String g;
}
