// Stand-in for Kawa's gnu.mapping.CallContext: where a match method stores the arguments for apply.
package gnu.mapping;

public class CallContext {
    public Object value1, value2, value3, value4;
    public Object proc;
    /** How many of value1..value4 hold arguments. */
    public int pc;
}
