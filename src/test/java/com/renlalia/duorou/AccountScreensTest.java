/*
 * Drives the registration, forgotten-password and approval screens through their views under
 * Robolectric. Each test starts an activity with start from the test base, clicks views, moves the
 * main looper's clock on with idleFor, then reads back labels, colours, visibility, dialog text
 * and started intents. The approval tests rely on call order: the confirm button must first move
 * the pager to its second page, then photos are picked, and each submit reports the first photo
 * that is still missing.
 */
package com.renlalia.duorou;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renlalia.duorou.ui.approvment.ApprovmentActivity;
import com.renlalia.duorou.ui.forgetpassword.ForgetPasswordActivity;
import com.renlalia.duorou.ui.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountScreensTest extends ScreenTestBase {

    /** Taps the get-code button: it counts down in seconds, disabled, and comes back after a minute. */
    private static void assertCountdown(Button b) {
        b.performClick();
        // After 1.5 s of a one-minute countdown the label should read in the high fifties, so the
        // pattern accepts any "5x s".
        idleFor(1500);
        assertTrue(b.getText().toString(), b.getText().toString().matches("5\\d s"));
        assertFalse(b.isEnabled());
        // Another 60 s takes the total past a minute, so the countdown has ended and the button is
        // enabled again with its retry label.
        idleFor(60000);
        assertEquals("重新获取", b.getText().toString());
        assertTrue(b.isEnabled());
    }

    /**
     * Clicks submit and asserts that the dialog it raises shows exactly text.
     */
    private static void submitSays(ApprovmentActivity a, String text) {
        a.findViewById(R.id.submit).performClick();
        assertEquals(text, dialogText());
    }

    @Test
    public void registerScreen() {
        RegisterActivity a = start(RegisterActivity.class);
        // The agreement line must carry exactly one ForegroundColorSpan, in opaque 0xFFFFB922, and
        // its span bounds must cut out just the bracketed agreement title.
        Spanned agreement = (Spanned) ((TextView) a.findViewById(R.id.txtAgreement)).getText();
        ForegroundColorSpan[] spans = agreement.getSpans(0, agreement.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0xFFFFB922, spans[0].getForegroundColor());
        assertEquals("《使用协议》", agreement.subSequence(agreement.getSpanStart(spans[0]), agreement.getSpanEnd(spans[0])).toString());
        CheckBox box = a.findViewById(R.id.checkBox);
        // Each click swaps the checkbox background, so two clicks bring it back to the unchecked
        // image.
        box.performClick();
        assertTrue(hasBackground(box, R.mipmap.check_true));
        box.performClick();
        assertTrue(hasBackground(box, R.mipmap.check_false));
        assertCountdown(a.findViewById(R.id.btnGetCode));
        a.findViewById(R.id.btnRegister).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so only the register
        // click's ApprovmentActivity intent is checked here.
        assertEquals(ApprovmentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a.findViewById(R.id.rlBack));
        assertTrue(a.isFinishing());
        // A second screen is built with its own controller so the test can drive its lifecycle to
        // destroy, which start does not expose.
        ActivityController<RegisterActivity> closed = Robolectric.buildActivity(RegisterActivity.class, intentFor(RegisterActivity.class)).setup();
        Button code = closed.get().findViewById(R.id.btnGetCode);
        code.performClick();
        idleFor(1500);
        // shown holds the label after 1.5 s of counting.
        CharSequence shown = code.getText();
        closed.get().findViewById(R.id.rlRight).performClick();
        assertTrue(closed.get().isFinishing());
        // After full teardown and 5 more seconds the label must be unchanged, which holds only if
        // destroying the screen also stops its timer.
        closed.pause().stop().destroy();
        idleFor(5000);
        assertEquals("the countdown stops with the screen", shown, code.getText());
    }

    @Test
    public void forgetPasswordScreen() {
        ForgetPasswordActivity a = start(ForgetPasswordActivity.class);
        assertCountdown(a.findViewById(R.id.btnGetCode));
        // No fields are filled in, yet btnLogin raises the success dialog; its btnRelogin button
        // closes the dialog and finishes the screen.
        a.findViewById(R.id.btnLogin).performClick();
        assertEquals("密码修改成功", dialogText());
        assertFalse(clickInDialog(R.id.btnRelogin).isShowing());
        assertTrue(a.isFinishing());
        // A fresh instance, since a is already finishing.
        ForgetPasswordActivity b = start(ForgetPasswordActivity.class);
        tap(b.findViewById(R.id.rlBack));
        assertTrue(b.isFinishing());
    }

    @Test
    public void approvmentOptionsPagesAndPhotoSlot() throws Exception {
        ApprovmentActivity a = start(ApprovmentActivity.class);
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Each row groups one option's container, label and tick image ids.
        int[][] opts = {{R.id.rlOne, R.id.txtOne, R.id.imageOne}, {R.id.rlTwo, R.id.txtTwo, R.id.imageTwo},
                {R.id.rlThree, R.id.txtThree, R.id.imageThree}};
        // Only the second and third options are clicked, in turn. After each click just the chosen
        // one has the select_true background, label colour 0xFFFFB41E and a visible tick; the
        // others get select_false, 0xFFC3C3C3 and GONE.
        for (int[] chosen : new int[][]{opts[1], opts[2]}) {
            a.findViewById(chosen[0]).performClick();
            for (int[] o : opts) {
                // An identity check is enough, because chosen is the same array object taken from
                // opts.
                boolean on = o == chosen;
                assertTrue(hasBackground(a.findViewById(o[0]), on ? R.drawable.select_true : R.drawable.select_false));
                assertEquals(on ? 0xFFFFB41E : 0xFFC3C3C3, ((TextView) a.findViewById(o[1])).getCurrentTextColor());
                assertEquals(on ? View.VISIBLE : View.GONE, a.findViewById(o[2]).getVisibility());
            }
        }
        // Confirm moves the pager to page 1. Back on page 1 returns to page 0 instead of
        // finishing, and notApprove moves forward again.
        a.findViewById(R.id.btnConfirm).performClick();
        assertEquals(1, pager.getCurrentItem());
        tap(a.findViewById(R.id.rlBack));
        assertEquals(0, pager.getCurrentItem());
        assertFalse(a.isFinishing());
        tap(a.findViewById(R.id.notApprove));
        assertEquals(1, pager.getCurrentItem());
        pick(a, a.findViewById(R.id.selectLicense)::performClick, R.id.btnCamera, 1);
        pick(a, a.findViewById(R.id.selectIdCardFront)::performClick, R.id.btnGallery, 0);
        // Submit still asks for the ID-card front, so the licence slot counts as filled while the
        // front slot picked with last argument 0 does not.
        submitSays(a, "请上传身份证正面");
    }

    @Test
    public void approvmentSubmitNamesTheFirstMissingPhoto() throws Exception {
        ApprovmentActivity a = start(ApprovmentActivity.class);
        // Confirm first, so the pager is on the photo page.
        a.findViewById(R.id.btnConfirm).performClick();
        // slots and missing pair up by index, in the order submit checks them.
        int[] slots = {R.id.selectLicense, R.id.selectIdCardFront, R.id.imageIdCardBack};
        String[] missing = {"请上传营业执照", "请上传身份证正面", "请上传身份证反面"};
        // On each pass submit names slot i, dismissing the dialog keeps the screen open, and slot
        // i is then filled, so the next submit names slot i + 1.
        for (int i = 0; i < 3; i++) {
            submitSays(a, missing[i]);
            clickInDialog(R.id.btnRelogin);
            assertFalse(a.isFinishing());
            pick(a, a.findViewById(slots[i])::performClick, R.id.btnGallery, 1);
        }
        // With all three slots filled, submit reports success, and dismissing that dialog finishes
        // the screen.
        submitSays(a, "提交成功，请等待审核");
        clickInDialog(R.id.btnRelogin);
        assertTrue(a.isFinishing());
    }
}
