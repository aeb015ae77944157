import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import processing.core.PApplet;

public class parabooooolaTest {

	parabooooola p = new parabooooola();

	void click(int button){
		p.mousePressed=false; p.mouseButton=button;
		p.mouseClicked();
	}

	void drag(int px, int py, int x, int y){
		p.mousePressed=true; p.pmouseX=px; p.pmouseY=py; p.mouseX=x; p.mouseY=y;
		p.mouseDragged();
	}

	// height of the curve at the anchor's column, in grid units
	float anchorHeight(){
		return p.R*PApplet.sq(p.anchor-30-p.A)+p.B;
	}

	// brightness of each probed pixel, read after a frame is drawn
	int[] seen = new int[5];
	CountDownLatch drawn = new CountDownLatch(1);

	public void post(){
		if(p.frameCount<3) return;
		int[][] at = { {360,100}, {600,360}, {715,355}, {378,330}, {365,365} };
		for(int k=0;k<at.length;k++) seen[k]=(p.get(at[k][0],at[k][1])>>16)&255;
		drawn.countDown();
	}

	@Test public void startsAndDrawsAxesCurveAndAnchor() throws Exception {
		p.registerMethod("post", this);
		PApplet.runSketch(new String[]{ "--bgcolor=#F0F0F0", "parabooooola" }, p);
		assertTrue(drawn.await(30, TimeUnit.SECONDS));
		p.noLoop(); p.frame.dispose();
		// y axis, x axis, x arrow head, curve between grid (1,1) and (2,4), anchor dot at the origin
		for(int v : seen) assertTrue(v>200);
	}

	@Test public void clicksMoveTheAnchorAndWrap(){
		click(PApplet.RIGHT); assertEquals(31, p.anchor);
		assertEquals(348, p.ay, 0);
		click(PApplet.LEFT); assertEquals(30, p.anchor);
		click(PApplet.CENTER); assertEquals(40, p.anchor);
		p.anchor=0; click(PApplet.LEFT); assertEquals(60, p.anchor);
		click(PApplet.RIGHT); assertEquals(0, p.anchor);
		p.anchor=55; click(PApplet.CENTER); assertEquals(6, p.anchor);
		p.mousePressed=true; p.mouseClicked(); assertEquals(6, p.anchor);
	}

	@Test public void draggingTheAnchorMovesTheCurve(){
		click(PApplet.RIGHT);              // anchor at column 31, screen (372,348)
		drag(372,348, 392,324);            // 20 px right, 24 px up: 2 cells each
		assertEquals(2, p.A, 0); assertEquals(2, p.B, 0);
		assertEquals(33, p.anchor); assertEquals(32, p.chouten);
	}

	@Test public void sidewaysDragMovesTheVertexAndKeepsTheAnchor(){
		click(PApplet.RIGHT); click(PApplet.RIGHT);    // anchor at grid (2,4)
		drag(406,168, 410,168);            // outer point (4,16) to the right
		assertEquals(-1, p.A, 0); assertEquals(29, p.chouten);
		assertEquals(4f/9, p.R, 1e-6); assertEquals(4, anchorHeight(), 1e-4);
		drag(358,355, 362,355);            // inner point (0,0.44) to the right
		assertEquals(0, p.A, 0); assertEquals(30, p.chouten);
		assertEquals(1, p.R, 1e-6); assertEquals(4, anchorHeight(), 1e-4);
		click(PApplet.LEFT);               // anchor one column right of the vertex
		drag(334,312, 338,312);            // point (-2,4) to the right would put the vertex on it
		assertEquals(0, p.A, 0); assertEquals(30, p.chouten); assertEquals(1, p.R, 1e-6);
	}

	@Test public void upOrDownDragMovesTheVertexAndKeepsTheAnchor(){
		click(PApplet.RIGHT); click(PApplet.RIGHT);    // anchor at grid (2,4)
		drag(408,166, 408,160);            // outer point (4,16) up
		assertEquals(-1, p.B, 0); assertEquals(1.25f, p.R, 1e-6);
		drag(408,134, 408,140);            // outer point (4,19) down
		assertEquals(0, p.B, 0); assertEquals(4, anchorHeight(), 1e-4);
		drag(372,354, 372,348);            // inner point (1,1) up
		assertEquals(1, p.B, 0); assertEquals(0.75f, p.R, 1e-6);
		assertEquals(4, anchorHeight(), 1e-4);
	}

	@Test public void dragWithAnchorOnVertexSetsOpeningThroughMouse(){
		click(PApplet.RIGHT); click(PApplet.LEFT);     // anchor on the vertex, screen (360,360)
		drag(384,306, 384,300);            // column 32 to 5 units high
		assertEquals(1.25f, p.R, 1e-6);
		drag(360,306, 360,300);            // the vertex column itself
		assertEquals(1.25f, p.R, 1e-6);
	}

	@Test public void dragFarFromTheCurveChangesNothing(){
		click(PApplet.RIGHT); click(PApplet.RIGHT);
		drag(360,590, 360,600);            // 240 px below the vertex
		assertEquals(0, p.A, 0); assertEquals(0, p.B, 0); assertEquals(1, p.R, 0);
		assertEquals(32, p.anchor); assertEquals(30, p.chouten);
	}
}
