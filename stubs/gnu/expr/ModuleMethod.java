// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a ModuleBody, named by its selector.
// A call asks the module's matchK (K = the number of arguments) and then runs applyK with the
// values that match stored in the CallContext.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
    public final int selector;
    final ModuleBody module;
    final Object name;

    /** numArgs is taken as the compiler gives it; the module's match methods check the arguments. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    public Object applyN(Object... args) throws Throwable {
        CallContext context = new CallContext();
        int code = -1;
        switch (args.length) {
        case 0:
            code = module.match0(this, context);
            break;
        case 1:
            code = module.match1(this, args[0], context);
            break;
        case 2:
            code = module.match2(this, args[0], args[1], context);
            break;
        case 4:
            code = module.match4(this, args[0], args[1], args[2], args[3], context);
            break;
        }
        if (code < 0) {
            // The low 16 bits of a refusal name the argument at fault, counting from 1.
            int argument = code & 0xffff;
            if (argument < 1 || argument > args.length) {
                throw new IllegalArgumentException(name + ": no match for " + args.length + " arguments");
            }
            throw new WrongType(null, String.valueOf(name), argument, args[argument - 1]);
        }
        switch (context.pc) {
        case 0:
            return module.apply0(this);
        case 1:
            return module.apply1(this, context.value1);
        case 2:
            return module.apply2(this, context.value1, context.value2);
        default:
            return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
        }
    }
}
