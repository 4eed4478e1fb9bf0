// Stand-in for the User Messaging Platform's ConsentForm (obfuscated) and its dismissed listener.
package d.d.b.d;

public interface b_2 {
    interface a {
        /** onConsentFormDismissed(formError), with null when there was no error */
        void a(e_2 formError);
    }
}
