// Stand-in for Play services' Task (obfuscated): the stand-ins' tasks are complete when made.
package d.d.b.b.m;

public class i<T> {
    public i<T> addOnCompleteListener(d_2<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
