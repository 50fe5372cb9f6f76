package com.ixsavan.ethiotvprogram;

import static android.os.Looper.getMainLooper;
import static com.ixsavan.ethiotvprogram.StartApp.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private MainActivity activity;

    /** Each test is a new app process: the auth stand-in's accounts start empty. */
    @Before
    public void newProcess() throws Exception {
        Field instance = FirebaseAuth.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = launch();
    }

    private Dialog chooseAdd() {
        activity.toolbar.getMenu().performIdentifierAction(R.id.add, 0);
        // getLatestDialog returns the last dialog shown, so the result is the sign-in dialog only
        // when choosing Add actually showed one.
        return ShadowDialog.getLatestDialog();
    }

    private static void submit(Dialog dialog, String email, String password, int button) {
        ((EditText) dialog.findViewById(R.id.etText)).setText(email);
        ((EditText) dialog.findViewById(R.id.etText2)).setText(password);
        dialog.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void addAsksForSignInUntilAUserIsSignedIn() {
        assertTrue(chooseAdd().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        FirebaseAuth.getInstance().createUserWithEmailAndPassword("abebe@example.com", "secret");
        chooseAdd();
        StartApp.next(activity, add.class);
    }

    @Test
    public void signInOpensAddOnlyWithTheRightPassword() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("abebe@example.com", "secret");
        activity.showLoginDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wrong password fails the task, and the toast is expected to carry the failure's
        // message, which contains "wrong".
        submit(dialog, "abebe@example.com", "wrong", R.id.login);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("wrong"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        View progress = dialog.findViewById(R.id.pbLogin);
        ((EditText) dialog.findViewById(R.id.etText2)).setText("secret");
        // Clicked without idling, so the progress bar can be seen while the completion listener is
        // still queued.
        dialog.findViewById(R.id.login).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(getMainLooper()).idle();
        // Once the listener has run, the progress bar is hidden with GONE rather than INVISIBLE.
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("Login Successfully ", ShadowToast.getTextOfLatestToast());
        StartApp.next(activity, add.class);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void registerRefusesATakenEmailAndSignsTheNewUserIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("abebe@example.com", "secret");
        activity.showLoginDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Registering a taken email fails before anything is stored, so the first password stays
        // and the dialog remains open.
        submit(dialog, "abebe@example.com", "other", R.id.creat);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("already registered"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(dialog.isShowing());

        submit(dialog, "almaz@example.com", "secret", R.id.creat);
        assertEquals("Registered Successfully", ShadowToast.getTextOfLatestToast());
        // Registration signs the new user in, so getCurrentUser is set without a separate login.
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        StartApp.next(activity, add.class);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEmptyFieldMarksBothFieldsAndSendsNothing() {
        Dialog dialog = chooseAdd();
        for (int button : new int[] {R.id.login, R.id.creat}) {
            submit(dialog, "abebe@example.com", "", button);
            assertEquals("fill the black", ((EditText) dialog.findViewById(R.id.etText)).getError());
            assertEquals("fill the black", ((EditText) dialog.findViewById(R.id.etText2)).getError());
        }
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void backKeepsTheDialogAndTheCloseImageCancelsIt() {
        Dialog dialog = chooseAdd();
        // Back is sent to the dialog itself as down then up; the dialog stays up, so back does not
        // cancel it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.closeDialogImg).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theNavigationIconOpensAddWithoutSignIn() {
        // The navigation icon bypasses the sign-in check: add opens while no user is signed in.
        StartApp.tapNavigation(activity);
        StartApp.next(activity, add.class);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
