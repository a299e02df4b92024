/*
 * Turns registration lists into a working screen: run() records handlers, fourteen components with
 * one init thunk each, and a title thunk, and $define, which Form.onCreate calls, builds
 * everything from those records in a fixed order. Components and handlers share formEnvironment,
 * keyed by interned Symbols, which dispatchEvent also uses to tell which component an event came
 * from. A button click copies its text into the title, BackPressed finishes the activity, and
 * Initialize loads the banner ad, which AdLoaded then shows.
 */
package com.pelnoto.hindi_rymes;

import android.app.AlertDialog;
import android.util.Log;

import com.google.appinventor.components.runtime.AdMobBanner;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The page1 screen. run() registers its handlers, components and property thunks; $define works
 * through what was registered. Every handler and thunk is called through a ModuleMethod on frame.
 */
public class page1 extends Form implements Runnable {
    /** The current form, read by the static lambdas. */
    static page1 $instance;

    /**
     * Every ModuleMethod here is built on frame, and its selector number picks the procedure frame
     * runs, so the numbers in run() must match frame's own selector table.
     */
    final page1$frame frame = new page1$frame();
    /**
     * Holds handlers under names such as Button1$Click, components under their own names and the
     * form under page1; Symbol interning makes equal names the same key.
     */
    final Map<Symbol, Object> formEnvironment = new HashMap<>();
    /**
     * Filled only in $define from globalVars; run() adds no globals, so it stays empty unless
     * addToGlobalVars was called before $define.
     */
    final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    /**
     * Each registration list is read once, in $define, so entries added later are never acted on
     * by this class.
     */
    final List<Object[]> events = new ArrayList<>();
    final List<Object[]> components = new ArrayList<>();
    final List<Object[]> globalVars = new ArrayList<>();
    final List<Object> formDoAfterCreation = new ArrayList<>();

    /**
     * These must stay public and named exactly as in run(), because $define assigns them with
     * getField, which finds public fields only and throws for a missing name.
     */
    public Button Button1, Button2, Button3, Button4;
    public Label Label1, Label2, Label3, Label4, Label5, Label6, Label7, Label8, Label9;
    public AdMobBanner AdMob_Banner1;

    public page1() {
        frame.$main = this;
    }

    /**
     * The order of component() calls is the order in which $define builds the components and runs
     * their init thunks; the thunk at selector 17 runs before all of those init thunks.
     */
    public void run() {
        addToFormDoAfterCreation(new ModuleMethod(frame, 17, "lambda3", 0));
        handler("page1", "BackPressed", 18);
        handler("page1", "Initialize", 19);
        handler("Button1", "Click", 24);
        handler("Button2", "Click", 29);
        handler("Button3", "Click", 36);
        handler("Button4", "Click", 41);
        handler("AdMob_Banner1", "AdLoaded", 48);
        component(Label.class, "Label1", 21);
        component(Button.class, "Button1", 23);
        component(Label.class, "Label2", 26);
        component(Button.class, "Button2", 28);
        component(Label.class, "Label3", 31);
        component(Label.class, "Label4", 33);
        component(Button.class, "Button3", 35);
        component(Label.class, "Label5", 38);
        component(Button.class, "Button4", 40);
        component(Label.class, "Label6", 43);
        component(Label.class, "Label7", 45);
        component(AdMobBanner.class, "AdMob_Banner1", 47);
        component(Label.class, "Label8", 50);
        component(Label.class, "Label9", 52);
    }

    private void handler(String componentName, String eventName, int selector) {
        // For example Button1, Click and 24 bind Button1$Click, the same key lookupHandler
        // rebuilds at dispatch time, to selector 24.
        String name = componentName + "$" + eventName;
        addToFormEnvironment(Symbol.valueOf(name), new ModuleMethod(frame, selector, name, 0));
        addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
    }

    private void component(Class<?> componentClass, String componentName, int selector) {
        // The container is always page1, which $define resolves through formEnvironment; the
        // fourth slot is the init thunk, run once all components exist.
        addToComponents(Symbol.valueOf("page1"), componentClass, Symbol.valueOf(componentName),
                new ModuleMethod(frame, selector, "lambda", 0));
    }

    public void $define() {
        // Set before run() so every static thunk called later in this method finds this form.
        $instance = this;
        try {
            run();
            // Must come before the component loop, whose container lookup reads page1; it also
            // lets dispatchEvent accept the form's own BackPressed and Initialize events.
            addToFormEnvironment(Symbol.valueOf("page1"), this);
            for (Object[] event : events) {
                EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
            }
            for (Object[] var : globalVars) {
                // Globals are computed before any component is built, so a value thunk reading a
                // component field would see null.
                addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
            }
            for (Object[] c : components) {
                Form container = (Form) lookupInFormEnvironment((Symbol) c[0]);
                Object component = ((Class<?>) c[1]).getConstructor(Form.class).newInstance(container);
                Symbol name = (Symbol) c[2];
                // Sets the public field with the same name, for example Label1, so handlers and
                // thunks can reach the component.
                getClass().getField(name.getName()).set(this, component);
                addToFormEnvironment(name, component);
            }
            // These run after every component exists and before any init thunk.
            for (Object thunk : formDoAfterCreation) {
                ((ModuleMethod) thunk).applyN();
            }
            for (Object[] c : components) {
                ((ModuleMethod) c[3]).applyN();
            }
        } catch (Throwable e) {
            // The first Throwable stops $define, so later steps never run and components not yet
            // built keep null fields; the message is logged and shown in a dialog.
            processException(e);
        }
    }

    public void androidLogForm(Object message) {
        Log.i("page1", String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object value) {
        formEnvironment.put(name, value);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        // An unbound name gives Boolean.FALSE rather than null.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // containsKey keeps a name bound to null apart from an unbound one, which gets the
        // default.
        return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        globalVarEnvironment.put(name, value);
    }

    public void addToEvents(Object component, Object event) {
        events.add(new Object[] {component, event});
    }

    public void addToComponents(Object containerName, Object componentClass, Object componentName, Object initThunk) {
        components.add(new Object[] {containerName, componentClass, componentName, initThunk});
    }

    public void addToGlobalVars(Object name, Object valueThunk) {
        globalVars.add(new Object[] {name, valueThunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    public void sendError(Object error) {
        new AlertDialog.Builder(this).setTitle("Error").setMessage(String.valueOf(error))
                .setPositiveButton("OK", null).show();
    }

    /**
     * A Throwable without a message is logged and shown as null.
     */
    public void processException(Object exception) {
        String message = ((Throwable) exception).getMessage();
        androidLogForm(message);
        sendError(message);
    }

    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // Registration is by name only, so this identity check decides which entry an event
        // matches: for a click on Button2, the entry named Button1 returns false here and the one
        // named Button2 runs Button2$Click.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
            return false;
        }
        try {
            ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
            return true;
        } catch (Throwable e) {
            processException(e);
            return false;
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // An unbound pair gives Boolean.FALSE, not a ModuleMethod.
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    public Object page1$BackPressed() {
        // Returning normally after finish() makes dispatchEvent report the back press as handled.
        finish();
        return Values.empty;
    }

    public Object page1$Initialize() {
        // The banner was hidden by its init thunk and appears only once AdLoaded fires.
        AdMob_Banner1.LoadAd();
        return Values.empty;
    }

    public Object Button1$Click() {
        Title(Button1.Text());
        return Values.empty;
    }

    public Object Button2$Click() {
        Title(Button2.Text());
        return Values.empty;
    }

    public Object Button3$Click() {
        Title(Button3.Text());
        return Values.empty;
    }

    public Object Button4$Click() {
        Title(Button4.Text());
        return Values.empty;
    }

    public Object AdMob_Banner1$AdLoaded() {
        AdMob_Banner1.Visible(true);
        return Values.empty;
    }

    // The init thunks, two copies of each: the first of each pair is the companion's copy, reached
    // only through its selector; the second is the live copy that run() registers.

    static Object lambda2() {
        // Every thunk acts on $instance, so it changes whichever form last ran $define.
        $instance.Title("page1");
        return Values.empty;
    }

    static Object lambda3() {
        $instance.Title("page1");
        return Values.empty;
    }

    static Object lambda4() {
        $instance.Label1.Height(20);
        return Values.empty;
    }

    static Object lambda5() {
        $instance.Label1.Height(20);
        return Values.empty;
    }

    static Object lambda6() {
        $instance.Button1.Text("Rhyme 1");
        return Values.empty;
    }

    static Object lambda7() {
        $instance.Button1.Text("Rhyme 1");
        return Values.empty;
    }

    static Object lambda8() {
        $instance.Label2.Height(20);
        return Values.empty;
    }

    static Object lambda9() {
        $instance.Label2.Height(20);
        return Values.empty;
    }

    static Object lambda10() {
        $instance.Button2.Text("Rhyme 2");
        return Values.empty;
    }

    static Object lambda11() {
        $instance.Button2.Text("Rhyme 2");
        return Values.empty;
    }

    static Object lambda12() {
        $instance.Label3.Height(20);
        return Values.empty;
    }

    static Object lambda13() {
        $instance.Label3.Height(20);
        return Values.empty;
    }

    static Object lambda14() {
        $instance.Label4.Height(20);
        return Values.empty;
    }

    static Object lambda15() {
        $instance.Label4.Height(20);
        return Values.empty;
    }

    static Object lambda16() {
        $instance.Button3.Text("Rhyme 3");
        return Values.empty;
    }

    static Object lambda17() {
        $instance.Button3.Text("Rhyme 3");
        return Values.empty;
    }

    static Object lambda18() {
        $instance.Label5.Height(20);
        return Values.empty;
    }

    static Object lambda19() {
        $instance.Label5.Height(20);
        return Values.empty;
    }

    static Object lambda20() {
        $instance.Button4.Text("Rhyme 4");
        return Values.empty;
    }

    static Object lambda21() {
        $instance.Button4.Text("Rhyme 4");
        return Values.empty;
    }

    static Object lambda22() {
        $instance.Label6.Height(20);
        return Values.empty;
    }

    static Object lambda23() {
        $instance.Label6.Height(20);
        return Values.empty;
    }

    static Object lambda24() {
        $instance.Label7.Height(20);
        return Values.empty;
    }

    static Object lambda25() {
        $instance.Label7.Height(20);
        return Values.empty;
    }

    static Object lambda26() {
        // The banner starts hidden; AdMob_Banner1$AdLoaded makes it visible.
        $instance.AdMob_Banner1.Visible(false);
        return Values.empty;
    }

    static Object lambda27() {
        $instance.AdMob_Banner1.Visible(false);
        return Values.empty;
    }

    static Object lambda28() {
        $instance.Label8.Height(20);
        return Values.empty;
    }

    static Object lambda29() {
        $instance.Label8.Height(20);
        return Values.empty;
    }

    static Object lambda30() {
        $instance.Label9.Height(20);
        return Values.empty;
    }

    static Object lambda31() {
        $instance.Label9.Height(20);
        return Values.empty;
    }
}
