/*
 * Checks page1 under Robolectric both as a user sees it, through the title and the views in layout
 * order, and through the form's procedures, reached by selector on frame. call() builds a
 * ModuleMethod for any selector, and parts() reads the screen back as one string in layout order.
 * Each test starts its own activity.
 */
package com.pelnoto.hindi_rymes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class page1Test {
    /** The 14 parts top to bottom: a label's height, a button's text, %s for the banner. */
    private static final String SCREEN = "20,Rhyme 1,20,Rhyme 2,20,20,Rhyme 3,20,Rhyme 4,20,20,%s,20,20,";

    private static page1 start() {
        return Robolectric.buildActivity(page1.class).setup().get();
    }

    private static Object call(page1 form, int selector, Object... args) throws Throwable {
        // Reaches any of frame's procedures by number, with as many arguments as given, without
        // going through an event.
        return new ModuleMethod(form.frame, selector, "selector " + selector, args.length).applyN(args);
    }

    private static ViewGroup layout(page1 form) {
        return (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String parts(page1 form) {
        ViewGroup layout = layout(form);
        StringBuilder parts = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            // Button is checked first because an Android Button is also a TextView; any other view
            // is the banner.
            parts.append(view instanceof android.widget.Button ? ((TextView) view).getText()
                    : view instanceof TextView ? String.valueOf(((TextView) view).getMaxHeight())
                    : view.getVisibility() == View.VISIBLE ? "ad" : "no ad").append(',');
        }
        return parts.toString();
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void startShowsTheScreenWithTheAdLoaded() {
        page1 form = start();
        assertEquals("page1", form.Title());
        assertEquals(String.format(SCREEN, "ad"), parts(form));
    }

    @Test
    public void clickingAButtonMakesItsTextTheTitle() {
        page1 form = start();
        for (int i : new int[] {1, 3, 6, 8}) {
            TextView button = (TextView) layout(form).getChildAt(i);
            assertTrue(button.performClick());
            assertEquals(button.getText().toString(), form.Title());
        }
    }

    @Test
    public void backClosesTheScreen() {
        page1 form = start();
        form.onBackPressed();
        assertTrue(form.isFinishing());
    }

    @Test
    public void formEnvironmentProcedures() throws Throwable {
        page1 form = start();
        Symbol x = Symbol.valueOf("x");
        // Selector 5 tests a binding, 3 looks a name up (FALSE or the given default when unbound)
        // and 2 binds it, as the assertions below show.
        assertEquals(Boolean.FALSE, call(form, 5, x));
        assertEquals(Boolean.FALSE, call(form, 3, x));
        assertEquals("default", call(form, 3, x, "default"));
        call(form, 2, x, "value");
        assertEquals(Boolean.TRUE, call(form, 5, x));
        assertEquals("value", call(form, 3, x));
        assertEquals("value", call(form, 3, x, "default"));
        // A string where a Symbol is expected is refused before the procedure runs, naming
        // argument 1.
        WrongType refused = assertThrows(WrongType.class, () -> call(form, 5, "x"));
        assertTrue(refused.getMessage().contains("argument 1"));
        WrongType cast = assertThrows(WrongType.class,
                () -> form.frame.apply1(new ModuleMethod(form.frame, 3, "lookup", 1), "x"));
        assertTrue(cast.getMessage().startsWith("lookup-in-form-environment: argument 1"));
    }

    @Test
    public void whatIsRegisteredBeforeCreationIsBuilt() throws Throwable {
        ActivityController<page1> controller = Robolectric.buildActivity(page1.class);
        page1 form = controller.get();
        Symbol g = Symbol.valueOf("g");
        // Selector 9 records a global before creation; $define evaluates its thunk during setup,
        // which gives Values.empty.
        call(form, 9, g, new ModuleMethod(form.frame, 15, "lambda2", 0));
        assertFalse(form.globalVarEnvironment.containsKey(g));
        controller.setup();
        assertEquals(Values.empty, form.globalVarEnvironment.get(g));
        // Selector 6 binds a global directly.
        call(form, 6, g, 1);
        assertEquals(1, form.globalVarEnvironment.get(g));
    }

    @Test
    public void eventsThroughProcedures() throws Throwable {
        page1 form = start();
        // Selector 13 is dispatchEvent: naming Button2 for Button1's event fails the identity
        // check, so nothing runs and the title stays page1.
        assertEquals(Boolean.FALSE, call(form, 13, form.Button1, "Button2", "Click", new Object[0]));
        assertEquals("page1", form.Title());
        assertEquals(Boolean.TRUE, call(form, 13, form.Button1, "Button1", "Click", new Object[0]));
        assertEquals("Rhyme 1", form.Title());
        WrongType refused = assertThrows(WrongType.class,
                () -> call(form, 13, form.Button1, "Button1", "Click", "x"));
        assertTrue(refused.getMessage().contains("argument 4"));
        // Selector 14 is lookupHandler, which returns the handler run() registered with selector
        // 24.
        assertEquals(24, ((ModuleMethod) call(form, 14, "Button1", "Click")).selector);
        // A handler that fails, here for an argument that Click does not take, goes to processException.
        assertEquals(Boolean.FALSE, call(form, 13, form.Button1, "Button1", "Click", new Object[] {"extra"}));
        assertEquals("Button1$Click: no match for 1 arguments", dialogMessage());
    }

    @Test
    public void errorsAreLoggedAndShown() throws Throwable {
        page1 form = start();
        // Selectors 1, 11 and 12 are androidLogForm, sendError and processException.
        call(form, 1, "logged");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("page1");
        assertEquals("logged", logs.get(logs.size() - 1).msg);
        call(form, 11, "an error");
        assertEquals("an error", dialogMessage());
        call(form, 12, new RuntimeException("failed"));
        assertEquals("failed", dialogMessage());
    }

    @Test
    public void everyLambdaSelectorRunsItsThunk() throws Throwable {
        page1 form = start();
        // Each row holds fifteen selectors: one for the title and one per component.
        int[][] copies = {
            {15, 20, 22, 25, 27, 30, 32, 34, 37, 39, 42, 44, 46, 49, 51},
            {17, 21, 23, 26, 28, 31, 33, 35, 38, 40, 43, 45, 47, 50, 52},
        };
        for (int[] selectors : copies) {
            // Everything is reset first, and the banner shown, so each expected value can only
            // come from a thunk.
            form.Title("");
            for (Label label : new Label[] {form.Label1, form.Label2, form.Label3, form.Label4,
                    form.Label5, form.Label6, form.Label7, form.Label8, form.Label9}) {
                label.Height(0);
            }
            for (Button button : new Button[] {form.Button1, form.Button2, form.Button3, form.Button4}) {
                button.Text("");
            }
            form.AdMob_Banner1.Visible(true);
            for (int selector : selectors) {
                assertEquals(Values.empty, call(form, selector));
            }
            assertEquals("page1", form.Title());
            assertEquals(String.format(SCREEN, "no ad"), parts(form));
        }
    }
}
