// Stand-in for the User Messaging Platform's ConsentInformation (obfuscated) and its update
// listeners.
package d.d.b.d;

public interface c_2 {
    int STATUS_UNKNOWN = 0;
    int STATUS_NOT_REQUIRED = 1;
    int STATUS_REQUIRED = 2;
    int STATUS_OBTAINED = 3;

    interface a {
        void onConsentInfoUpdateFailure(e_2 formError);
    }

    interface b_2 {
        void onConsentInfoUpdateSuccess();
    }
}
