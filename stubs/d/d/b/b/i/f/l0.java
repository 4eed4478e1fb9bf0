// Stand-in for the command-name enum of Play services' measurement interpreter (obfuscated); the
// app only reads a command's name(), and nothing here issues commands.
package d.d.b.b.i.f;

public enum l0 {
}
