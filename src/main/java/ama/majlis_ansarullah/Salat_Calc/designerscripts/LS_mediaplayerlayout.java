/*
 * Lays out a fixed set of named views inside an area of the given width and height. It first
 * applies the library's automatic scaling, then sets each view's position and size in turn. Most
 * values are read from views placed earlier, so the order of the statements is part of the layout.
 * The fajr row is built from fractions of the width. The zuhr, asr, maghrib and isha rows copy its
 * horizontal geometry and take their tops from their own alarm view. btnreset, pnldown and pnlup
 * are then placed below the isha row.
 */
package ama.majlis_ansarullah.Salat_Calc.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds only a static routine and keeps no state, so each call recomputes every position from the
 * current view sizes.
 */
public class LS_mediaplayerlayout {

		/**
		 * Every key used below must be in the map: a missing name makes get return null and the
		 * following .vw throws a NullPointerException. scale is used only for the gaps beside
		 * btnreset; the 4-unit gaps between alarm rows are not multiplied by it.
		 */
		public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // Scaling runs before any placement, so sizes that are read but never set here, such as
        // mediapnl's height or fajrtime's width, are the scaled designer values.
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
                views.get("mediapnl").vw.setWidth((int)((1d * width)));
                // Anchors mediapnl to the bottom edge, e.g. height 800 with a scaled panel height
                // of 100 gives top 700.
                views.get("mediapnl").vw.setTop((int)((1d * height) - (views.get("mediapnl").vw.getHeight())));
                // alarmsetup takes all the space above mediapnl, so in the example its height is
                // 700 and the next line gives it top 700 - 700 = 0.
                views.get("alarmsetup").vw.setHeight((int)((1d * height) - (views.get("mediapnl").vw.getHeight())));
                views.get("alarmsetup").vw.setTop((int)(views.get("mediapnl").vw.getTop() - views.get("alarmsetup").vw.getHeight()));
                views.get("alarmsetup").vw.setWidth((int)((1d * width)));
                // These first width and left values for stop are replaced a few lines below, so
                // only its height and top survive from this group.
                views.get("stop").vw.setWidth((int)((views.get("mediapnl").vw.getWidth() / 3.5)));
                views.get("stop").vw.setLeft((int)((0.9d * width * 1d) - (views.get("stop").vw.getWidth())));
                views.get("stop").vw.setHeight((int)((views.get("mediapnl").vw.getHeight())));
                views.get("stop").vw.setTop((int)(0));
                // After these two lines stop has mediapnl's width, which equals width, and its
                // left is width - width = 0.
                views.get("stop").vw.setWidth((int)((views.get("mediapnl").vw.getWidth() * 1d)));
                views.get("stop").vw.setLeft((int)((1d * width * 1d) - (views.get("stop").vw.getWidth())));
                // The first row starts 12% of the way down alarmsetup, e.g. (int)(700 * 0.12) =
                // 84.
                views.get("fajralarm").vw.setTop((int)((views.get("alarmsetup").vw.getHeight() * 0.12d)));
                // Each alarm row sits directly under the previous one with a fixed 4-unit gap. The
                // rows use the scaled heights, since no alarm height is changed in this method.
                views.get("zuhralarm").vw.setTop((int)(views.get("fajralarm").vw.getTop() + views.get("fajralarm").vw.getHeight() + 4d));
                views.get("asralarm").vw.setTop((int)(views.get("zuhralarm").vw.getTop() + views.get("zuhralarm").vw.getHeight() + 4d));
                views.get("maghribalarm").vw.setTop((int)(views.get("asralarm").vw.getTop() + views.get("asralarm").vw.getHeight() + 4d));
                views.get("ishaalarm").vw.setTop((int)(views.get("maghribalarm").vw.getTop() + views.get("maghribalarm").vw.getHeight() + 4d));
                views.get("fajrseek").vw.setHeight((int)((views.get("fajralarm").vw.getHeight())));
                // The alarm column is 17% of the width, and the next line sets its left to width -
                // 0.98 * width, a 2% margin: 20 of 1000.
                views.get("fajralarm").vw.setWidth((int)((1d * width * 0.17d)));
                views.get("fajralarm").vw.setLeft((int)((1d * width - 1d * width * 0.98d)));
                views.get("fajrseek").vw.setWidth((int)((1d * width * 0.4d)));
                // Must run after fajralarm's width and left are set: with width 1000 the left is
                // 20 + 170 + 10 = 200, and the seek bar is 400 wide.
                views.get("fajrseek").vw.setLeft((int)(views.get("fajralarm").vw.getLeft() + views.get("fajralarm").vw.getWidth() + 1d * width * 0.01d));
                // Pushes the seek bar down by a third of the alarm height, so it sits lower in the
                // row than the label above it.
                views.get("fajrseek").vw.setTop((int)(views.get("fajralarm").vw.getTop() + views.get("fajralarm").vw.getHeight() / 3d));
                views.get("fajrlabel").vw.setWidth((int)((views.get("fajrseek").vw.getWidth() * 0.9d)));
                views.get("fajrlabel").vw.setHeight((int)((views.get("fajralarm").vw.getHeight() * 1d)));
                // The label is 90% of the seek bar's width and shifted right by 5% of it, which
                // centres it over the bar: 220 to 580 over 200 to 600.
                views.get("fajrlabel").vw.setLeft((int)(views.get("fajrseek").vw.getLeft() + views.get("fajrseek").vw.getWidth() * 0.05d));
                views.get("fajrtxt").vw.setWidth((int)((1d * width * 0.1d)));
                views.get("fajrlabel").vw.setTop((int)(views.get("fajralarm").vw.getTop()));
                // This left for fajrtxt is replaced three lines below, so it has no effect on the
                // final layout.
                views.get("fajrtxt").vw.setLeft((int)(views.get("fajrseek").vw.getLeft() + views.get("fajrseek").vw.getWidth() + 1d * width * 0.01d));
                views.get("fajrtxt").vw.setTop((int)(views.get("fajralarm").vw.getTop()));
                // fajrtime starts at the seek bar's right edge (600 for width 1000). Its width
                // comes only from scaling.
                views.get("fajrtime").vw.setLeft((int)(views.get("fajrseek").vw.getLeft() + views.get("fajrseek").vw.getWidth() + 1d * width * 0d));
                // Final left for fajrtxt: the alarm's right edge minus 4% of the width, 20 + 170 -
                // 40 = 150, so it overlaps the alarm column.
                views.get("fajrtxt").vw.setLeft((int)(views.get("fajralarm").vw.getLeft() + views.get("fajralarm").vw.getWidth() - 1d * width * 0.04d));
                views.get("fajrtime").vw.setTop((int)(views.get("fajralarm").vw.getTop()));
                // The list is as tall as five alarm rows plus 15 units, measured from the fajr
                // row's top.
                views.get("fajrlist").vw.setHeight((int)((views.get("fajralarm").vw.getHeight() * 5d + 15d)));
                // The two statements give width - 2 * alarm width - fajrtime width - 0.3 * width.
                // With width 1000 and fajrtime 100 that is 1000 - 340 - 100 - 300 = 260.
                views.get("fajrlist").vw.setWidth((int)((1d * width - views.get("fajralarm").vw.getWidth() - views.get("fajralarm").vw.getWidth() - views.get("fajrtime").vw.getWidth())));
                views.get("fajrlist").vw.setWidth((int)((views.get("fajrlist").vw.getWidth() - 1d * width * 0.3d)));
                views.get("fajrlist").vw.setTop((int)(views.get("fajralarm").vw.getTop()));
                // Placing the list just right of fajrtime puts it at 700 to 960 in the example.
                views.get("fajrlist").vw.setLeft((int)(views.get("fajrtime").vw.getLeft() + views.get("fajrtime").vw.getWidth()));
                views.get("alarmlist").vw.setLeft((int)(views.get("fajrlist").vw.getLeft()));
                // alarmlist keeps its scaled height and sits directly above fajrlist, with the
                // same left and width.
                views.get("alarmlist").vw.setTop((int)(views.get("fajrlist").vw.getTop() - views.get("alarmlist").vw.getHeight()));
                views.get("alarmlist").vw.setWidth((int)((views.get("fajrlist").vw.getWidth())));
                // From here on each row copies the fajr row's widths, heights and lefts. The fajr
                // values must be final before these lines run.
                views.get("zuhrseek").vw.setHeight((int)((views.get("fajrseek").vw.getHeight())));
                views.get("zuhralarm").vw.setWidth((int)((views.get("fajralarm").vw.getWidth())));
                views.get("zuhralarm").vw.setLeft((int)((views.get("fajralarm").vw.getLeft())));
                views.get("zuhrseek").vw.setWidth((int)((views.get("fajrseek").vw.getWidth())));
                views.get("zuhrseek").vw.setLeft((int)((views.get("fajrseek").vw.getLeft())));
                // Only the tops differ between rows: each seek bar, label, text and time takes its
                // top from its own alarm view, so the rows follow the stacking set earlier.
                views.get("zuhrseek").vw.setTop((int)(views.get("zuhralarm").vw.getTop() + views.get("zuhralarm").vw.getHeight() / 3d));
                views.get("zuhrlabel").vw.setWidth((int)((views.get("fajrlabel").vw.getWidth())));
                views.get("zuhrlabel").vw.setHeight((int)((views.get("fajrlabel").vw.getHeight())));
                views.get("zuhrlabel").vw.setLeft((int)((views.get("fajrlabel").vw.getLeft())));
                views.get("zuhrtxt").vw.setWidth((int)((views.get("fajrtxt").vw.getWidth())));
                views.get("zuhrlabel").vw.setTop((int)(views.get("zuhralarm").vw.getTop()));
                views.get("zuhrtxt").vw.setLeft((int)((views.get("fajrtxt").vw.getLeft())));
                views.get("zuhrtxt").vw.setTop((int)(views.get("zuhralarm").vw.getTop()));
                views.get("zuhrtime").vw.setLeft((int)((views.get("fajrtime").vw.getLeft())));
                views.get("zuhrtime").vw.setTop((int)(views.get("zuhralarm").vw.getTop()));
                // Every list copies fajrlist's rectangle, top included, so all five lists occupy
                // the same area next to the fajr row.
                views.get("zuhrlist").vw.setHeight((int)((views.get("fajrlist").vw.getHeight())));
                views.get("zuhrlist").vw.setWidth((int)((views.get("fajrlist").vw.getWidth())));
                views.get("zuhrlist").vw.setTop((int)((views.get("fajrlist").vw.getTop())));
                views.get("zuhrlist").vw.setLeft((int)((views.get("fajrlist").vw.getLeft())));
                views.get("asrseek").vw.setHeight((int)((views.get("fajrseek").vw.getHeight())));
                views.get("asralarm").vw.setWidth((int)((views.get("fajralarm").vw.getWidth())));
                views.get("asralarm").vw.setLeft((int)((views.get("fajralarm").vw.getLeft())));
                views.get("asrseek").vw.setWidth((int)((views.get("fajrseek").vw.getWidth())));
                views.get("asrseek").vw.setLeft((int)((views.get("fajrseek").vw.getLeft())));
                views.get("asrseek").vw.setTop((int)(views.get("asralarm").vw.getTop() + views.get("asralarm").vw.getHeight() / 3d));
                views.get("asrlabel").vw.setWidth((int)((views.get("fajrlabel").vw.getWidth())));
                views.get("asrlabel").vw.setHeight((int)((views.get("fajrlabel").vw.getHeight())));
                views.get("asrlabel").vw.setLeft((int)((views.get("fajrlabel").vw.getLeft())));
                views.get("asrtxt").vw.setWidth((int)((views.get("fajrtxt").vw.getWidth())));
                views.get("asrlabel").vw.setTop((int)(views.get("asralarm").vw.getTop()));
                views.get("asrtxt").vw.setLeft((int)((views.get("fajrtxt").vw.getLeft())));
                views.get("asrtxt").vw.setTop((int)(views.get("asralarm").vw.getTop()));
                views.get("asrtime").vw.setLeft((int)((views.get("fajrtime").vw.getLeft())));
                views.get("asrtime").vw.setTop((int)(views.get("asralarm").vw.getTop()));
                views.get("asrlist").vw.setHeight((int)((views.get("fajrlist").vw.getHeight())));
                views.get("asrlist").vw.setWidth((int)((views.get("fajrlist").vw.getWidth())));
                views.get("asrlist").vw.setTop((int)((views.get("fajrlist").vw.getTop())));
                views.get("asrlist").vw.setLeft((int)((views.get("fajrlist").vw.getLeft())));
                views.get("maghribseek").vw.setHeight((int)((views.get("fajrseek").vw.getHeight())));
                views.get("maghribalarm").vw.setWidth((int)((views.get("fajralarm").vw.getWidth())));
                views.get("maghribalarm").vw.setLeft((int)((views.get("fajralarm").vw.getLeft())));
                views.get("maghribseek").vw.setWidth((int)((views.get("fajrseek").vw.getWidth())));
                views.get("maghribseek").vw.setLeft((int)((views.get("fajrseek").vw.getLeft())));
                views.get("maghribseek").vw.setTop((int)(views.get("maghribalarm").vw.getTop() + views.get("maghribalarm").vw.getHeight() / 3d));
                views.get("maghriblabel").vw.setWidth((int)((views.get("fajrlabel").vw.getWidth())));
                views.get("maghriblabel").vw.setHeight((int)((views.get("fajrlabel").vw.getHeight())));
                views.get("maghriblabel").vw.setLeft((int)((views.get("fajrlabel").vw.getLeft())));
                views.get("maghribtxt").vw.setWidth((int)((views.get("fajrtxt").vw.getWidth())));
                views.get("maghriblabel").vw.setTop((int)(views.get("maghribalarm").vw.getTop()));
                views.get("maghribtxt").vw.setLeft((int)((views.get("fajrtxt").vw.getLeft())));
                views.get("maghribtxt").vw.setTop((int)(views.get("maghribalarm").vw.getTop()));
                views.get("maghribtime").vw.setLeft((int)((views.get("fajrtime").vw.getLeft())));
                views.get("maghribtime").vw.setTop((int)(views.get("maghribalarm").vw.getTop()));
                views.get("maghriblist").vw.setHeight((int)((views.get("fajrlist").vw.getHeight())));
                views.get("maghriblist").vw.setWidth((int)((views.get("fajrlist").vw.getWidth())));
                views.get("maghriblist").vw.setTop((int)((views.get("fajrlist").vw.getTop())));
                views.get("maghriblist").vw.setLeft((int)((views.get("fajrlist").vw.getLeft())));
                views.get("ishaseek").vw.setHeight((int)((views.get("fajrseek").vw.getHeight())));
                views.get("ishaalarm").vw.setWidth((int)((views.get("fajralarm").vw.getWidth())));
                views.get("ishaalarm").vw.setLeft((int)((views.get("fajralarm").vw.getLeft())));
                views.get("ishaseek").vw.setWidth((int)((views.get("fajrseek").vw.getWidth())));
                views.get("ishaseek").vw.setLeft((int)((views.get("fajrseek").vw.getLeft())));
                views.get("ishaseek").vw.setTop((int)(views.get("ishaalarm").vw.getTop() + views.get("ishaalarm").vw.getHeight() / 3d));
                views.get("ishalabel").vw.setWidth((int)((views.get("fajrlabel").vw.getWidth())));
                views.get("ishalabel").vw.setHeight((int)((views.get("fajrlabel").vw.getHeight())));
                views.get("ishalabel").vw.setLeft((int)((views.get("fajrlabel").vw.getLeft())));
                views.get("ishatxt").vw.setWidth((int)((views.get("fajrtxt").vw.getWidth())));
                views.get("ishalabel").vw.setTop((int)(views.get("ishaalarm").vw.getTop()));
                views.get("ishatxt").vw.setLeft((int)((views.get("fajrtxt").vw.getLeft())));
                views.get("ishatxt").vw.setTop((int)(views.get("ishaalarm").vw.getTop()));
                views.get("ishatime").vw.setLeft((int)((views.get("fajrtime").vw.getLeft())));
                views.get("ishatime").vw.setTop((int)(views.get("ishaalarm").vw.getTop()));
                views.get("ishalist").vw.setHeight((int)((views.get("fajrlist").vw.getHeight())));
                views.get("ishalist").vw.setWidth((int)((views.get("fajrlist").vw.getWidth())));
                views.get("ishalist").vw.setTop((int)((views.get("fajrlist").vw.getTop())));
                views.get("ishalist").vw.setLeft((int)((views.get("fajrlist").vw.getLeft())));
                // btnreset starts at the bottom edge of ishalabel.
                views.get("btnreset").vw.setTop((int)(views.get("ishalabel").vw.getTop() + views.get("ishalabel").vw.getHeight()));
                // Centres btnreset horizontally on ishaseek using half of each width: with seek
                // 200 to 600 and a button width of 80, the left is 200 + 200 - 40 = 360.
                views.get("btnreset").vw.setLeft((int)(views.get("ishaseek").vw.getLeft() + views.get("ishaseek").vw.getWidth() / 2d - views.get("btnreset").vw.getWidth() / 2d));
                // The terms reduce to btnreset top + btnreset height/2 - pnldown height/2, which
                // lines up the two centres. For top 500, height 60 and panel height 40: 500 + 60 -
                // 30 + 20 - 40 = 510, and both centres are at 530.
                views.get("pnldown").vw.setTop((int)(views.get("btnreset").vw.getTop() + views.get("btnreset").vw.getHeight() - views.get("btnreset").vw.getHeight() / 2d + views.get("pnldown").vw.getHeight() / 2d - views.get("pnldown").vw.getHeight()));
                views.get("pnlup").vw.setTop((int)(views.get("pnldown").vw.getTop()));
                // pnldown sits left of btnreset with a gap of 6 * scale. The next line puts pnlup
                // on the right with the same gap, which makes the three views symmetric around the
                // button.
                views.get("pnldown").vw.setLeft((int)(views.get("btnreset").vw.getLeft() - 6d * scale - views.get("pnldown").vw.getWidth()));
                views.get("pnlup").vw.setLeft((int)(views.get("btnreset").vw.getLeft() + views.get("btnreset").vw.getWidth() + 6d * scale));
	}
}
