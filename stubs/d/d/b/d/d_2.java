// Stand-in for the User Messaging Platform's ConsentRequestParameters (obfuscated).
package d.d.b.d;

public class d_2 {
    public final d.d.b.d.a debugSettings;

    public d_2(a builder) {
        this.debugSettings = builder.a;
    }

    public static class a {
        /** consent debug settings */
        public d.d.b.d.a a;
    }
}
