/*
 * Saves chat messages as rows of the local SQLite table msg_list and reads them back as
 * ImChatRoomMsgBean objects. ChatDbHelper creates the table the first time the database file is
 * opened, and each method here opens the database through it, so the calls need no particular
 * order. Rows are added without an id, then updated or deleted by the id SQLite assigned, read a
 * page at a time newest first by created_at, or counted. getInstance keeps one shared instance for
 * the process.
 */
package com.ralretec.employer.util.chatlist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import com.ralretec.employer.bean.ImChatRoomMsgBean;

import java.util.ArrayList;
import java.util.List;

public class ChatDao {

    private ChatDbHelper dbHelper;
    /**
     * Must equal the table name in ChatDbHelper.onCreate, since every statement here is built on
     * it.
     */
    private String table_name="msg_list";
    private static ChatDao instance;
    public ChatDao(Context context){
        dbHelper = new ChatDbHelper(context, "msg_list.db",null,1);
    }
    /**
     * Created on the first call and reused afterwards; synchronized so that concurrent first calls
     * build only one instance. Only the first caller's context is kept, and later ones are
     * ignored.
     */
    public static synchronized ChatDao getInstance(Context context){
        if(instance == null){
            instance = new ChatDao(context);
        }
        return instance;
    }

    /**
     * Writes every bean field except id, which SQLite assigns through the autoincrement key; the
     * new row id returned by insert is not handed back to the bean.
     */
    public void addChatItem(ImChatRoomMsgBean msgBean){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("content",msgBean.getContent());
        values.put("created_at",msgBean.getCreated_at());
        values.put("head_img",msgBean.getHead_img());
        values.put("sign",msgBean. getSign());
        values.put("msg_type",msgBean. getMsg_type());
        values.put("is_talking",msgBean.getIs_talking());
        values.put("from_id",msgBean. getFrom_id());
        values.put("to_id",msgBean. getTo_id());
        values.put("sendStatus",msgBean.getSendStatus());
        db.insert(table_name, null, values);
    }
    /**
     * Rewrites every column except id in the row whose id matches the bean's id; when no row has
     * that id, nothing changes and no error is raised.
     */
    public void updateBlackNumMode(ImChatRoomMsgBean msgBean){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("content",msgBean.getContent());
        values.put("created_at",msgBean.getCreated_at());
        values.put("head_img",msgBean.getHead_img());
        values.put("sign",msgBean. getSign());
        values.put("msg_type",msgBean. getMsg_type());
        values.put("is_talking",msgBean.getIs_talking());
        values.put("from_id",msgBean. getFrom_id());
        values.put("to_id",msgBean. getTo_id());
        values.put("sendStatus",msgBean.getSendStatus());
        db.update(table_name,values," id = ?",new String[]{msgBean.getId()+""});
    }
    public void deleteBlackNum(String id){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(table_name,"id = ?",new String[]{id});
    }

    /**
     * page counts from zero: page 2 with pageSize 20 gives limit 20 offset 40, the 41st to 60th
     * newest rows. created_at is a text column, so the descending sort compares strings. A page
     * past the end returns an empty list.
     */
    public List<ImChatRoomMsgBean> getBlackNumByPage(int page,int pageSize){
        List<ImChatRoomMsgBean> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "select * from "+table_name+" order by "+"created_at desc limit "+pageSize +" offset "+(page*pageSize)+";";
        Cursor cursor = db.rawQuery(sql,null);
        while (cursor.moveToNext()){
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String content = cursor.getString(cursor.getColumnIndex("content"));
            String created_at = cursor.getString(cursor.getColumnIndex("created_at"));
            String head_img = cursor.getString(cursor.getColumnIndex("head_img"));
            String sign = cursor.getString(cursor.getColumnIndex("sign"));
            int msg_type = cursor.getInt(cursor.getColumnIndex("msg_type"));
            int is_talking = cursor.getInt(cursor.getColumnIndex("is_talking"));
            int from_id = cursor.getInt(cursor.getColumnIndex("from_id"));
            int to_id = cursor.getInt(cursor.getColumnIndex("to_id"));
            int sendStatus = cursor.getInt(cursor.getColumnIndex("sendStatus"));

            ImChatRoomMsgBean item = new ImChatRoomMsgBean();
            // id and msg_type are stored as integers, but the bean takes them as text, so they are
            // turned back into strings.
            item.setId(id+"");
            item.setContent(content);
            item.setCreated_at(created_at);
            item.setHead_img(head_img);
            item.setSign(sign);
            item.setMsg_type(msg_type+"");
            item.setIs_talking(is_talking);
            item.setFrom_id(from_id);
            item.setTo_id(to_id);
            item.setSendStatus(sendStatus);
            list.add(item);
        }
        cursor.close();
        // Blocks the calling thread for one second after the rows are read, on every call.
        SystemClock.sleep(1000);
        return list;
    }

    public int getBlackNumCount(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(table_name,new String[]{"count(*)"},null,null,null,null,null);
        // count(*) always yields exactly one row, so this step succeeds even on an empty table,
        // where the count is 0.
        cursor.moveToNext();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

}
