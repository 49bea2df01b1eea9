/*
 * Creates the msg_list table the first time the database file named by ChatDao is opened. Its
 * column names must match the ones ChatDao writes and reads.
 */
package com.ralretec.employer.util.chatlist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 管理数据库的创建
 */

public class ChatDbHelper extends android.database.sqlite.SQLiteOpenHelper {

    public ChatDbHelper(Context context, String name,SQLiteDatabase.CursorFactory factory,int version) {
        super(context,name,factory,version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite does not enforce the varchar lengths, so longer text is stored whole, and the
        // autoincrement id never reuses the ids of deleted rows. This runs only when the database
        // is first created, so changing it leaves existing databases as they are.
        String sql = "create table msg_list("
                +"id integer primary key autoincrement, "
                +"content varchar(1024) , "
                +"created_at varchar(15) , "
                +"head_img varchar(512) , "
                +"sign varchar(10) , "
                +"number varchar(20) , "
                +"msg_type integer , "
                +"is_talking integer , "
                +"from_id integer , "
                +"to_id integer , "
                +"sendStatus integer"
                +");";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
