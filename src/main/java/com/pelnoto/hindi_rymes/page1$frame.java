/*
 * Routes calls on numbered procedure objects either to methods of a page1 instance or to static
 * page1 helpers, using each ModuleMethod's selector to pick the target. For each arity (0, 1, 2
 * and 4 arguments), a matchN method checks argument types and stores the arguments, the procedure
 * and the argument count in a CallContext. The matching applyN method then casts the arguments and
 * makes the call. Selectors pair the two switches: a selector handled in matchN but missing from
 * applyN of the same arity falls through to ModuleBody. Every instance call goes through the
 * shared $main reference, so it must be set before any such procedure is applied.
 */
package com.pelnoto.hindi_rymes;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Overrides ModuleBody's applyN and matchN hooks, so ModuleMethod objects carrying the selectors
 * below are dispatched through this class.
 */
public class page1$frame extends ModuleBody {
    /**
     * The page1 instance that receives all non-static calls. It is never assigned in this class,
     * and any case that calls through it throws NullPointerException while it is null.
     */
    page1 $main;

    /**
     * Handles one-argument procedures. Selectors that need a Symbol cast it and wrap a
     * ClassCastException in WrongType, naming the procedure and argument position 1, so a bad type
     * reaches the caller as an argument error rather than a bare cast failure.
     */
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        switch (method.selector) {
        case 1:
            this.$main.androidLogForm(arg);
            // Calls with no useful result return Values.empty, so the procedure still yields an
            // object.
            return Values.empty;
        // Selector 3 also appears in apply2, where the two-argument lookupInFormEnvironment
        // overload is used, so one procedure serves both arities.
        case 3: {
            Symbol symbol;
            try {
                symbol = (Symbol) arg;
            } catch (ClassCastException e) {
                throw new WrongType(e, "lookup-in-form-environment", 1, arg);
            }
            return this.$main.lookupInFormEnvironment(symbol);
        }
        case 5: {
            Symbol symbol;
            try {
                symbol = (Symbol) arg;
            } catch (ClassCastException e) {
                throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
            }
            // The Java boolean is boxed into the shared Boolean constants; for example, a bound
            // symbol returns Boolean.TRUE.
            if (this.$main.isBoundInFormEnvironment(symbol)) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        case 10:
            this.$main.addToFormDoAfterCreation(arg);
            return Values.empty;
        case 11:
            this.$main.sendError(arg);
            return Values.empty;
        case 12:
            this.$main.processException(arg);
            return Values.empty;
        // Selectors not listed here are handed to ModuleBody.
        default:
            return super.apply1(method, arg);
        }
    }

    /**
     * Type-checks one argument for the selector. On success it stores the argument in value1,
     * records the procedure, sets pc to 1 (the argument count) and returns 0. Selectors 3 and 5
     * demand a Symbol and 12 a Throwable; selectors 1, 10 and 11 accept any object, matching the
     * uncast calls in apply1.
     */
    public int match1(ModuleMethod method, Object arg, CallContext context) {
        switch (method.selector) {
        case 1:
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
        case 3:
            // A failed check returns the nonzero code -786431 before touching the context, so a
            // rejected call leaves value1 unset.
            if (!(arg instanceof Symbol)) {
                return -786431;
            }
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
        case 5:
            if (!(arg instanceof Symbol)) {
                return -786431;
            }
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
        case 10:
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
        case 11:
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
        case 12:
            // Only this selector in match1 requires a Throwable; apply1 hands the argument to
            // processException without its own cast.
            if (!(arg instanceof Throwable)) {
                return -786431;
            }
            context.value1 = arg;
            context.proc = method;
            context.pc = 1;
            return 0;
        default:
            return super.match1(method, arg, context);
        }
    }

    /**
     * Handles two-argument procedures. Only the first argument is ever cast, to Symbol for
     * selectors 2, 3 and 6; the second passes through as a plain Object.
     */
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
        case 2: {
            Symbol symbol;
            try {
                symbol = (Symbol) arg1;
            } catch (ClassCastException e) {
                throw new WrongType(e, "add-to-form-environment", 1, arg1);
            }
            // Argument 2 goes in uncast, so any object may be bound to the symbol.
            this.$main.addToFormEnvironment(symbol, arg2);
            return Values.empty;
        }
        case 3: {
            Symbol symbol;
            try {
                symbol = (Symbol) arg1;
            } catch (ClassCastException e) {
                throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }
            return this.$main.lookupInFormEnvironment(symbol, arg2);
        }
        case 6: {
            Symbol symbol;
            try {
                symbol = (Symbol) arg1;
            } catch (ClassCastException e) {
                throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
            }
            this.$main.addToGlobalVarEnvironment(symbol, arg2);
            return Values.empty;
        }
        case 7:
            this.$main.addToEvents(arg1, arg2);
            return Values.empty;
        case 9:
            this.$main.addToGlobalVars(arg1, arg2);
            return Values.empty;
        // The lookupHandler result is returned as is, unlike the other cases here, which return
        // Values.empty.
        case 14:
            return this.$main.lookupHandler(arg1, arg2);
        default:
            return super.apply2(method, arg1, arg2);
        }
    }

    /**
     * Mirrors apply2: the Symbol check on arg1 is made only for selectors 2, 3 and 6, both
     * arguments are stored, and pc is set to 2.
     */
    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
        switch (method.selector) {
        case 2:
            if (!(arg1 instanceof Symbol)) {
                return -786431;
            }
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = method;
            context.pc = 2;
            return 0;
        case 3:
            if (!(arg1 instanceof Symbol)) {
                return -786431;
            }
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = method;
            context.pc = 2;
            return 0;
        case 6:
            if (!(arg1 instanceof Symbol)) {
                return -786431;
            }
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = method;
            context.pc = 2;
            return 0;
        case 7:
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = method;
            context.pc = 2;
            return 0;
        case 9:
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = method;
            context.pc = 2;
            return 0;
        case 14:
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = method;
            context.pc = 2;
            return 0;
        default:
            return super.match2(method, arg1, arg2, context);
        }
    }

    /**
     * Handles four-argument procedures. Selector 8 passes all four objects through unchanged.
     * Selector 13 casts them in order to Component, String, String and Object[], and the first
     * failing cast raises WrongType with that argument's 1-based position.
     */
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (method.selector) {
        case 8:
            this.$main.addToComponents(arg1, arg2, arg3, arg4);
            return Values.empty;
        case 13: {
            Component component;
            try {
                component = (Component) arg1;
            } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchEvent", 1, arg1);
            }
            String componentName;
            try {
                componentName = (String) arg2;
            } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchEvent", 2, arg2);
            }
            String eventName;
            try {
                eventName = (String) arg3;
            } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchEvent", 3, arg3);
            }
            Object[] args;
            try {
                // The cast needs an actual Object[]; a primitive array such as int[] fails here
                // and reports position 4.
                args = (Object[]) arg4;
            } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchEvent", 4, arg4);
            }
            // dispatchEvent's boolean becomes Boolean.TRUE or Boolean.FALSE.
            return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        }
        default:
            return super.apply4(method, arg1, arg2, arg3, arg4);
        }
    }

    /**
     * For selector 13 the checks run left to right, and each argument is stored only after it
     * passes, so the first mismatch decides the result.
     */
    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
        switch (method.selector) {
        case 8:
            context.value1 = arg1;
            context.value2 = arg2;
            context.value3 = arg3;
            context.value4 = arg4;
            context.proc = method;
            context.pc = 4;
            return 0;
        case 13:
            // The failure code rises by one per argument position, from -786431 for the first to
            // -786428 for the fourth. For example, a valid Component followed by an Integer as the
            // name returns -786430, with value1 already filled.
            if (!(arg1 instanceof Component)) {
                return -786431;
            }
            context.value1 = arg1;
            if (!(arg2 instanceof String)) {
                return -786430;
            }
            context.value2 = arg2;
            if (!(arg3 instanceof String)) {
                return -786429;
            }
            context.value3 = arg3;
            if (!(arg4 instanceof Object[])) {
                return -786428;
            }
            context.value4 = arg4;
            context.proc = method;
            context.pc = 4;
            return 0;
        default:
            return super.match4(method, arg1, arg2, arg3, arg4, context);
        }
    }

    /**
     * Handles zero-argument procedures for selectors 15 to 52. Some map to static page1 lambdas,
     * others to instance methods on $main ($define, page1$BackPressed, page1$Initialize, the four
     * ButtonN$Click methods and AdMob_Banner1$AdLoaded). Each result is returned unchanged, except
     * for $define.
     */
    public Object apply0(ModuleMethod method) throws Throwable {
        switch (method.selector) {
        case 15:
            return page1.lambda2();
        case 16:
            // $define gives no result, so Values.empty is returned in its place.
            this.$main.$define();
            return Values.empty;
        case 17:
            return page1.lambda3();
        case 18:
            return this.$main.page1$BackPressed();
        case 19:
            return this.$main.page1$Initialize();
        case 20:
            return page1.lambda4();
        case 21:
            return page1.lambda5();
        case 22:
            return page1.lambda6();
        case 23:
            return page1.lambda7();
        case 24:
            return this.$main.Button1$Click();
        case 25:
            return page1.lambda8();
        case 26:
            return page1.lambda9();
        case 27:
            return page1.lambda10();
        case 28:
            return page1.lambda11();
        case 29:
            return this.$main.Button2$Click();
        case 30:
            return page1.lambda12();
        case 31:
            return page1.lambda13();
        case 32:
            return page1.lambda14();
        case 33:
            return page1.lambda15();
        case 34:
            return page1.lambda16();
        case 35:
            return page1.lambda17();
        case 36:
            return this.$main.Button3$Click();
        case 37:
            return page1.lambda18();
        case 38:
            return page1.lambda19();
        case 39:
            return page1.lambda20();
        case 40:
            return page1.lambda21();
        case 41:
            return this.$main.Button4$Click();
        case 42:
            return page1.lambda22();
        case 43:
            return page1.lambda23();
        case 44:
            return page1.lambda24();
        case 45:
            return page1.lambda25();
        case 46:
            return page1.lambda26();
        case 47:
            return page1.lambda27();
        case 48:
            return this.$main.AdMob_Banner1$AdLoaded();
        case 49:
            return page1.lambda28();
        case 50:
            return page1.lambda29();
        case 51:
            return page1.lambda30();
        case 52:
            return page1.lambda31();
        default:
            return super.apply0(method);
        }
    }

    /**
     * Every selector from 15 to 52 matches unconditionally. No argument is checked; only the
     * procedure is recorded and pc is set to 0. Adding a zero-argument selector to apply0 also
     * needs a case here, or match0 defers to ModuleBody.
     */
    public int match0(ModuleMethod method, CallContext context) {
        switch (method.selector) {
        case 15:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 16:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 17:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 18:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 19:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 20:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 21:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 22:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 23:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 24:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 25:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 26:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 27:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 28:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 29:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 30:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 31:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 32:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 33:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 34:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 35:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 36:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 37:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 38:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 39:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 40:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 41:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 42:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 43:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 44:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 45:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 46:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 47:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 48:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 49:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 50:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 51:
            context.proc = method;
            context.pc = 0;
            return 0;
        case 52:
            context.proc = method;
            context.pc = 0;
            return 0;
        // Any selector outside 15 to 52 is left to ModuleBody's own matching.
        default:
            return super.match0(method, context);
        }
    }
}
