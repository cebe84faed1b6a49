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

    /**
     * One shared instance, created on the first getInstance call; tempobj lives on between calls,
     * so each copyReal overwrites the previous snapshot.
     */
    private static WifiReal2DrawTool _wifionjtool =null;
    private WifiReal2DrawTool(){
    }
    public static WifiReal2DrawTool getInstance(){
        if(_wifionjtool==null){
            _wifionjtool = new WifiReal2DrawTool();
        }
        return _wifionjtool;
    }

    /**
     * Latest snapshot, refilled in place by copyReal rather than replaced.
     */
    private IrRealtimeData tempobj = new IrRealtimeData();

    public void copyReal(IrRealtimeData tempobj0) {

        tempobj.Max = tempobj0.Max;

        tempobj.Min = tempobj0.Min;

        tempobj.ColorIndex = tempobj0.ColorIndex;

        tempobj.ImageMode = tempobj0.ImageMode;

        // The copyIRPoint overload is picked by the declared type of each field. A single point
        // gets its four fields copied; a list gets clones of its elements.
        copyIRPoint(tempobj.CenterTemp,tempobj0.CenterTemp);
        copyIRPoint(tempobj.MaxTemp,tempobj0.MaxTemp);
        copyIRPoint(tempobj.MinTemp,tempobj0.MinTemp);

        copyIRPoint(tempobj.IrPoint,tempobj0.IrPoint);
        copyIRLine(tempobj.IrLine,tempobj0.IrLine);
        copyIRRect(tempobj.IrRect,tempobj0.IrRect);
        copyIRFace(tempobj.IrFace,tempobj0.IrFace);
    }

    /**
     * Cleared first so the target holds only the source's elements. An element whose clone throws
     * is dropped, so the copy can be shorter than the source.
     */
    private void copyIRPoint(ArrayList<IrRealtimeData.IRPoint> tempobj, ArrayList<IrRealtimeData.IRPoint> tempobj0) {
        tempobj.clear();
        for(IrRealtimeData.IRPoint data:tempobj0){
            try{
                tempobj.add(data.clone());
            }catch (Exception e){

            }
        }
    }
    /**
     * Writes into the existing target object, so anyone holding a reference to it sees the new
     * values.
     */
    private void copyIRPoint(IrRealtimeData.IRPoint tempobj, IrRealtimeData.IRPoint tempobj0) {
        tempobj.ID = tempobj0.ID;
        tempobj.X =tempobj0.X;
        tempobj.Y =tempobj0.Y;
        tempobj.Temp =tempobj0.Temp;
    }
    /**
     * Same clear-then-clone rule as the point list.
     */
    private void copyIRLine(ArrayList<IrRealtimeData.IRLine> tempobj, ArrayList<IrRealtimeData.IRLine> tempobj0) {
        tempobj.clear();
        for(IrRealtimeData.IRLine data:tempobj0){
            try{
                tempobj.add(data.clone());
            }catch (Exception e){

            }
        }
    }
    /**
     * Same clear-then-clone rule as the point list.
     */
    private void copyIRRect(ArrayList<IrRealtimeData.IRRect> tempobj, ArrayList<IrRealtimeData.IRRect> tempobj0) {
        tempobj.clear();
        for(IrRealtimeData.IRRect data:tempobj0){
            try{
                tempobj.add(data.clone());
            }catch (Exception e){

            }
        }
    }
    /**
     * Same clear-then-clone rule as the point list.
     */
    private void copyIRFace(ArrayList<IrRealtimeData.IRFace> tempobj, ArrayList<IrRealtimeData.IRFace> tempobj0) {
        tempobj.clear();
        for(IrRealtimeData.IRFace data:tempobj0){
            try{
                tempobj.add(data.clone());
            }catch (Exception e){

            }
        }
    }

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
