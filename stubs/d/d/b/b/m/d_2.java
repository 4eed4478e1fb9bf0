// Stand-in for Play services' OnCompleteListener (obfuscated).
package d.d.b.b.m;

public interface d_2<T> {
    void onComplete(i<T> task);
}
