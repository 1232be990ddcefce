package ama.majlis_ansarullah.Salat_Calc.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * <p/>
 * Auto generated code from Basic4android Designer class.
 * Do not modify values directly in the code.
 * Modify values using the designer instead.
 */
public class LS_salatcalc {
    /**
     * <p/>
     * Auto generated. Do not edit.
     */
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3);
        LayoutBuilder.scaleAll(views);
        views.get("pnlrose").vw.setWidth((int) ((1d) * width));
        {
            views.get("pnlrose").vw.setLeft((int) (0.5d * width - views.get("pnlrose").vw.getWidth() / 2));
        }
        views.get("pnlrose").vw.setHeight((int) (views.get("pnlrose").vw.getWidth()));
        {
            views.get("pnlrose").vw.setTop((int) (0.5d * height - views.get("pnlrose").vw.getHeight() / 2));
        }
        views.get("pnlopt").vw.setWidth((int) ((1d) * width));
        views.get("pnlfajr").vw.setLeft((int) (((views.get("pnlopt").vw.getWidth() - views.get("pnlfajr").vw.getWidth() - views.get("pnlishaa").vw.getWidth())) / 3d));
        views.get("pnlishaa").vw.setLeft((int) ((views.get("pnlfajr").vw.getLeft() + views.get("pnlfajr").vw.getWidth()) + ((views.get("pnlopt").vw.getWidth() - views.get("pnlfajr").vw.getWidth() - views.get("pnlishaa").vw.getWidth())) / 3d));
        views.get("pnlopt").vw.setLeft((int) ((views.get("pnlsalathome").vw.getWidth() / 2d) - (views.get("pnlopt").vw.getWidth() / 2d)));
        views.get("btndone").vw.setLeft((int) ((views.get("pnlopt").vw.getWidth() / 2d) - (views.get("btndone").vw.getWidth() / 3d)));
        views.get("btndone").vw.setLeft((views.get("pnlishaa").vw.getLeft() + views.get("pnlishaa").vw.getWidth()) - (views.get("btndone").vw.getWidth()));
        views.get("btnaboutdone").vw.setTop((int) ((views.get("lblabout").vw.getTop() + views.get("lblabout").vw.getHeight()) + (10d * scale)));
        views.get("btnabout").vw.setLeft((views.get("pnlfajr").vw.getLeft()));
        views.get("btnabout").vw.setTop((int) ((views.get("pnlfajr").vw.getTop() + views.get("pnlfajr").vw.getHeight()) + (2d * scale)));
        views.get("btndone").vw.setTop((views.get("btnabout").vw.getTop()));
        views.get("label3").vw.setWidth((int) (1d * width / 2d));
        views.get("label1").vw.setWidth((views.get("label3").vw.getWidth()));
        views.get("label2").vw.setWidth((views.get("label3").vw.getWidth()));
        views.get("label3").vw.setLeft((int) (0d * width + (2d * scale)));
        views.get("label1").vw.setLeft((views.get("label3").vw.getLeft()));
        views.get("label2").vw.setLeft((views.get("label3").vw.getLeft()));
        views.get("txtlat").vw.setLeft((views.get("label3").vw.getLeft()));
        views.get("txtlng").vw.setLeft((views.get("label3").vw.getLeft()));
        views.get("label3").vw.setTop((int) ((views.get("label2").vw.getTop() + views.get("label2").vw.getHeight()) + (1d * scale)));
        views.get("label1").vw.setTop((int) ((0d * height + (1d * scale))));
        views.get("txtlat").vw.setTop((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()));
        views.get("label2").vw.setTop((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()));
        views.get("txtlng").vw.setTop((views.get("label2").vw.getTop() + views.get("label2").vw.getHeight()));
        views.get("label3").vw.setTop((views.get("label2").vw.getTop() + views.get("label2").vw.getHeight()));

        views.get("button1").vw.setLeft((int) ((views.get("pnlsalathome").vw.getWidth() / 2d) - (views.get("button1").vw.getWidth() / 2d)));
        views.get("pnlneedle").vw.setHeight((views.get("pnlrose").vw.getHeight()));
        views.get("pnlneedle").vw.setWidth((int) (views.get("pnlneedle").vw.getHeight() / 9.6d));
        views.get("pnlneedle").vw.setLeft((int) ((views.get("pnlrose").vw.getWidth() / 2d) - (views.get("pnlneedle").vw.getWidth() / 2)));
        views.get("pnlneedle").vw.setTop((int) ((views.get("pnlrose").vw.getHeight() / 2d) - (views.get("pnlneedle").vw.getHeight() / 2)));
        views.get("pnlqibla").vw.setHeight((views.get("pnlrose").vw.getHeight()));
        views.get("pnlqibla").vw.setWidth((int) (views.get("pnlqibla").vw.getHeight() / 9.6d));
        views.get("pnlqibla").vw.setLeft((int) ((views.get("pnlrose").vw.getWidth() / 2d) - (views.get("pnlqibla").vw.getWidth() / 2)));
        views.get("pnlqibla").vw.setTop((int) ((views.get("pnlrose").vw.getHeight() / 2d) - (views.get("pnlqibla").vw.getHeight() / 2)));
        views.get("btnqibla").vw.setTop((views.get("pnlsalathome").vw.getTop() + views.get("pnlsalathome").vw.getHeight()) - (views.get("btnqibla").vw.getHeight()));
        views.get("btnsalat").vw.setTop((views.get("btnqibla").vw.getTop()));
        views.get("btnsalat").vw.setLeft((views.get("btnqibla").vw.getLeft()));
        views.get("btnoptions").vw.setTop((views.get("btnqibla").vw.getTop()));
        views.get("btnoptions").vw.setLeft((int) ((views.get("pnlsalathome").vw.getWidth() / 2d) - (views.get("btnoptions").vw.getWidth() / 2d)));
        views.get("btnalarms").vw.setHeight((views.get("btnoptions").vw.getHeight()));
        views.get("btnalarms").vw.setTop((views.get("btnoptions").vw.getTop() + views.get("btnoptions").vw.getHeight()) - (views.get("btnalarms").vw.getHeight()));
        views.get("btnalarms").vw.setLeft((views.get("pnlsalathome").vw.getWidth()) - (views.get("btnalarms").vw.getWidth()));
        views.get("btnabout").vw.setHeight((views.get("btndone").vw.getHeight()));
        views.get("lblqiblapos").vw.setTop((views.get("label1").vw.getTop()));
        views.get("lblqiblapos").vw.setLeft((int) ((1d * width) - (4d * scale) - (views.get("lblqiblapos").vw.getWidth())));
        views.get("lblsunpos").vw.setTop((int) ((views.get("lblqiblapos").vw.getTop() + views.get("lblqiblapos").vw.getHeight()) + (2d * scale)));
        views.get("lblsunpos").vw.setLeft((views.get("lblqiblapos").vw.getLeft()));
        views.get("lblsunalt").vw.setWidth((views.get("pnlqibla").vw.getWidth()));
        views.get("lblsunalt").vw.setTop((int) ((10d * scale)));
        views.get("previous").vw.setTop((int) ((views.get("btnsalat").vw.getTop()) - (5d * scale) - (views.get("previous").vw.getHeight())));
        views.get("button1").vw.setTop((int) ((views.get("btnsalat").vw.getTop()) - (5d * scale) - (views.get("button1").vw.getHeight())));
        views.get("next1").vw.setTop((int) ((views.get("btnalarms").vw.getTop()) - (5d * scale) - (views.get("next1").vw.getHeight())));
        views.get("previous").vw.setWidth((views.get("btnsalat").vw.getWidth()));
        views.get("next1").vw.setWidth((views.get("btnsalat").vw.getWidth()));
        views.get("button1").vw.setWidth((views.get("btnsalat").vw.getWidth()));
        views.get("previous").vw.setLeft((views.get("btnsalat").vw.getLeft()));
        views.get("next1").vw.setLeft((views.get("btnalarms").vw.getLeft()));
        views.get("pnlabout").vw.setWidth((int) ((1d * width) - (20d * scale)));
        views.get("pnlabout").vw.setLeft((int) (((1d * width / 2d) - (views.get("pnlabout").vw.getWidth() / 2))));
        views.get("pnlabout").vw.setTop((int) (((1d * height / 3d) - (views.get("pnlabout").vw.getHeight() / 2))));
        views.get("lblabout").vw.setLeft((int) (((1d * width / 2d) - (views.get("lblabout").vw.getWidth() / 2))));
        views.get("btnaboutdone").vw.setLeft((int) (((1d * width / 2d) - (views.get("btnaboutdone").vw.getWidth() / 2))));
        views.get("pnlopt").vw.setTop((int) ((views.get("btnoptions").vw.getTop() + views.get("btnoptions").vw.getHeight()) - (5d * scale) - (views.get("pnlopt").vw.getHeight())));
        views.get("pnlsalat").vw.setTop((views.get("previous").vw.getTop()) - (views.get("pnlsalat").vw.getHeight()));
        views.get("pnlsalat").vw.setHeight((int) ((1d * height) - (2d * views.get("previous").vw.getHeight()) - (5d * scale)));
        views.get("pnlsalat").vw.setTop((int) ((0d * scale)));
        views.get("fajr").vw.setHeight((int) (((views.get("pnlsalat").vw.getHeight() - (200d * scale)) / 6d)));
        views.get("fajr").vw.setWidth((int) (2.5d * views.get("fajr").vw.getHeight()));
        views.get("sunrise").vw.setWidth((views.get("fajr").vw.getWidth()));
        views.get("zuhr").vw.setWidth((views.get("fajr").vw.getWidth()));
        views.get("asr").vw.setWidth((views.get("fajr").vw.getWidth()));
        views.get("maghrib").vw.setWidth((views.get("fajr").vw.getWidth()));
        views.get("isha").vw.setWidth((views.get("fajr").vw.getWidth()));
        views.get("lblfajr").vw.setWidth((views.get("fajr").vw.getWidth()));
        views.get("lblsunrise").vw.setWidth((views.get("fajr").vw.getWidth()));
        views.get("lblzuhr").vw.setWidth((views.get("fajr").vw.getWidth()));
        views.get("lblasr").vw.setWidth((views.get("fajr").vw.getWidth()));
        views.get("lblmaghrib").vw.setWidth((views.get("fajr").vw.getWidth()));
        views.get("lblishaa").vw.setWidth((views.get("fajr").vw.getWidth()));
        views.get("sunrise").vw.setHeight((views.get("fajr").vw.getHeight()));
        views.get("zuhr").vw.setHeight((views.get("fajr").vw.getHeight()));
        views.get("asr").vw.setHeight((views.get("fajr").vw.getHeight()));
        views.get("maghrib").vw.setHeight((views.get("fajr").vw.getHeight()));
        views.get("isha").vw.setHeight((views.get("fajr").vw.getHeight()));
        views.get("fajr").vw.setLeft((views.get("pnlsalat").vw.getLeft() + views.get("pnlsalat").vw.getWidth()) - (views.get("fajr").vw.getWidth()));
        views.get("sunrise").vw.setLeft((views.get("fajr").vw.getLeft() + views.get("fajr").vw.getWidth()) - (views.get("sunrise").vw.getWidth()));
        views.get("zuhr").vw.setLeft((views.get("fajr").vw.getLeft() + views.get("fajr").vw.getWidth()) - (views.get("zuhr").vw.getWidth()));
        views.get("asr").vw.setLeft((views.get("fajr").vw.getLeft() + views.get("fajr").vw.getWidth()) - (views.get("asr").vw.getWidth()));
        views.get("maghrib").vw.setLeft((views.get("fajr").vw.getLeft() + views.get("fajr").vw.getWidth()) - (views.get("maghrib").vw.getWidth()));
        views.get("isha").vw.setLeft((views.get("fajr").vw.getLeft() + views.get("fajr").vw.getWidth()) - (views.get("isha").vw.getWidth()));
        views.get("lblfajr").vw.setHeight((views.get("fajr").vw.getHeight()));
        views.get("lblsunrise").vw.setHeight((views.get("fajr").vw.getHeight()));
        views.get("lblzuhr").vw.setHeight((views.get("fajr").vw.getHeight()));
        views.get("lblasr").vw.setHeight((views.get("fajr").vw.getHeight()));
        views.get("lblmaghrib").vw.setHeight((views.get("fajr").vw.getHeight()));
        views.get("lblishaa").vw.setHeight((views.get("fajr").vw.getHeight()));
        views.get("fajr").vw.setTop((int) ((views.get("pnlsalat").vw.getHeight() - (views.get("fajr").vw.getHeight() * 6d)) / 2d));
        views.get("sunrise").vw.setTop((views.get("fajr").vw.getTop() + views.get("fajr").vw.getHeight()));
        views.get("zuhr").vw.setTop((views.get("sunrise").vw.getTop() + views.get("sunrise").vw.getHeight()));
        views.get("asr").vw.setTop((views.get("zuhr").vw.getTop() + views.get("zuhr").vw.getHeight()));
        views.get("maghrib").vw.setTop((views.get("asr").vw.getTop() + views.get("asr").vw.getHeight()));
        views.get("isha").vw.setTop((views.get("maghrib").vw.getTop() + views.get("maghrib").vw.getHeight()));
        views.get("lblfajr").vw.setTop((views.get("fajr").vw.getTop() + views.get("fajr").vw.getHeight()) - (views.get("lblfajr").vw.getHeight()));
        views.get("lblsunrise").vw.setTop((views.get("sunrise").vw.getTop() + views.get("sunrise").vw.getHeight()) - (views.get("lblsunrise").vw.getHeight()));
        views.get("lblzuhr").vw.setTop((views.get("zuhr").vw.getTop() + views.get("zuhr").vw.getHeight()) - (views.get("lblzuhr").vw.getHeight()));
        views.get("lblasr").vw.setTop((views.get("asr").vw.getTop() + views.get("asr").vw.getHeight()) - (views.get("lblasr").vw.getHeight()));
        views.get("lblmaghrib").vw.setTop((views.get("maghrib").vw.getTop() + views.get("maghrib").vw.getHeight()) - (views.get("lblmaghrib").vw.getHeight()));
        views.get("lblishaa").vw.setTop((views.get("isha").vw.getTop() + views.get("isha").vw.getHeight()) - (views.get("lblishaa").vw.getHeight()));
    }
}
