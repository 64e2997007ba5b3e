package com.lanrobex.oliveboxclient.activity;

import static com.lanrobex.oliveboxclient.activity.SlideDeckFixture.stroke;
import static org.junit.Assert.assertTrue;

import com.lanrobex.oliveboxclient.OApplication;
import com.lanrobex.oliveboxclientforpersonal.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19: the whiteboard's strokes and, with speak on, the microphone reach the box. */
@RunWith(RobolectricTestRunner.class)
public class WhiteboardTest {
	private final SlideDeckFixture fx = new SlideDeckFixture();

	@Before
	public void setUp() throws Exception {
		fx.start(RuntimeEnvironment.getApplication());
		OApplication.getInstance().setLocalAddress("127.0.0.1"); // the picked box
	}

	@After
	public void tearDown() {
		fx.stop();
	}

	@Test
	public void strokesAndVoiceReachTheBox() throws Exception {
		PaintViewActivity a = Robolectric.buildActivity(PaintViewActivity.class).setup().get();
		fx.await("4128 paint-open value=0");
		stroke(a.findViewById(R.id.meetingPanitview), 12, 34);
		assertTrue(fx.await("4196 stroke x0=12.0 y0=34.0").contains("color=" + 0xffff0000 + " target=0"));
		fx.await("4196 stroke x0=0.0 y0=0.0 x1=32.0 y1=44.0");
		fx.await("4200 stroke-end id=0");

		a.findViewById(R.id.paintSpeak).performClick();
		fx.await("mic bytes ");
		a.findViewById(R.id.paintSpeak).performClick();
		fx.await("mic closed total ");
	}
}
