// Stand-in for the User Messaging Platform's FormError (obfuscated): a is the error code
// (1 internal, 2 internet, 3 invalid operation, 4 time out), b the message.
package d.d.b.d;

public class e_2 {
    public final int a;
    public final String b;

    public e_2(int errorCode, String message) {
        this.a = errorCode;
        this.b = message;
    }
}
