// Stand-in for material's internal ViewUtils (R8 name r3.q_2; newer than the served material 1.0.0):
// only its window-insets listener type (a_2), whose method the project's copy does not carry.
package r3;

public final class q_2 {

    public interface a_2 {
    }
}
