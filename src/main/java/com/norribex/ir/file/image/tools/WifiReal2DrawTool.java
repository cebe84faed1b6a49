/*
 * Keeps one shared snapshot of realtime infrared frame data. copyReal overwrites the held
 * IrRealtimeData with a source's scalar readings. It copies the three single temperature points
 * field by field. It copies the point, line, rectangle and face lists by cloning each element into
 * the existing lists. addGlobal separately builds a Global rectangle object with zeroed max/min
 * temperatures and its marks switched on.
 */
package com.norribex.ir.file.image.tools;

import android.graphics.PointF;

import com.norribex.ir.edit.view.IRObjType;
import com.norribex.ir.edit.view.IRRectObj;
import com.norribex.seek.socket.IrRealtimeData;

import java.util.ArrayList;

/**
 * 此工具类用来存储传递过来的wifi实时数据
 */
public class WifiReal2DrawTool {

    private static WifiReal2DrawTool instance =null;
    private WifiReal2DrawTool(){
    }
    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static WifiReal2DrawTool getInstance(){
        if(instance==null){
            instance = new WifiReal2DrawTool();
        }
        return instance;
    }

    /**
     * Snapshot written by copyReal; this object and its lists are reused on each copy, so holders
     * of it see later updates.
     */
    private IrRealtimeData tempobj = new IrRealtimeData();

    public void copyReal(IrRealtimeData source) {

        tempobj.Max = source.Max;

        tempobj.Min = source.Min;

        tempobj.ColorIndex = source.ColorIndex;

        tempobj.ImageMode = source.ImageMode;

        // The single center/max/min points are updated in place rather than replaced, so
        // references already held to those point objects stay valid.
        copyIRPoint(tempobj.CenterTemp,source.CenterTemp);
        copyIRPoint(tempobj.MaxTemp,source.MaxTemp);
        copyIRPoint(tempobj.MinTemp,source.MinTemp);

        copyIRPoint(tempobj.IrPoint,source.IrPoint);
        copyIRLine(tempobj.IrLine,source.IrLine);
        copyIRRect(tempobj.IrRect,source.IrRect);
        copyIRFace(tempobj.IrFace,source.IrFace);
    }

    /**
     * Empties the target, then adds a clone of each source element so the snapshot shares no
     * elements with the source; an element whose clone throws is skipped, so the target may end up
     * shorter than the source.
     */
    private void copyIRPoint(ArrayList<IrRealtimeData.IRPoint> target, ArrayList<IrRealtimeData.IRPoint> source) {
        target.clear();
        for(IrRealtimeData.IRPoint data:source){
            try{
                target.add(data.clone());
            }catch (Exception e){

            }
        }
    }
    private void copyIRPoint(IrRealtimeData.IRPoint target, IrRealtimeData.IRPoint source) {
        target.ID = source.ID;
        target.X =source.X;
        target.Y =source.Y;
        target.Temp =source.Temp;
    }
    /**
     * Same clear-then-clone copy as the point list, applied to lines.
     */
    private void copyIRLine(ArrayList<IrRealtimeData.IRLine> target, ArrayList<IrRealtimeData.IRLine> source) {
        target.clear();
        for(IrRealtimeData.IRLine data:source){
            try{
                target.add(data.clone());
            }catch (Exception e){

            }
        }
    }
    /**
     * Same clear-then-clone copy, applied to rectangles.
     */
    private void copyIRRect(ArrayList<IrRealtimeData.IRRect> target, ArrayList<IrRealtimeData.IRRect> source) {
        target.clear();
        for(IrRealtimeData.IRRect data:source){
            try{
                target.add(data.clone());
            }catch (Exception e){

            }
        }
    }
    /**
     * Same clear-then-clone copy, applied to faces.
     */
    private void copyIRFace(ArrayList<IrRealtimeData.IRFace> target, ArrayList<IrRealtimeData.IRFace> source) {
        target.clear();
        for(IrRealtimeData.IRFace data:source){
            try{
                target.add(data.clone());
            }catch (Exception e){

            }
        }
    }

    /**
     * Builds a Global-type rectangle object with max and min temperature 0 and mark, max and min
     * display switched on; the extreme-temperature positions start as new PointF objects at (0,0).
     */
    private IRRectObj addGlobal() {
        IRRectObj obj = new IRRectObj(IRObjType.Global);

        obj.setMaxTemp(0);
        obj.setMinTemp(0);
        obj.getTempobj().setShowMark(true);
        obj.getTempobj().setShowMaxTemp(true);
        obj.getTempobj().setShowMinTemp(true);
        obj.getTempobj().setMaxTempPoint(new PointF());
        obj.getTempobj().setMinTempPoint(new PointF());
        return obj;
    }

}
