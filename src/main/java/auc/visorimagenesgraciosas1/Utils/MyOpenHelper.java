/*
 * Opens the generated DAO database and fills it with default rows, only when the database file is
 * first created. onCreate lets the parent create the tables, then seeds them through a DAO session
 * built on the same database handle, so the inserts land in the schema just made.
 */
package auc.visorimagenesgraciosas1.Utils;

import SolnoNex.dao.DaoMaster;
import SolnoNex.dao.DaoSession;
import SolnoNex.dao.UrlBC;
import SolnoNex.dao.UrlBCDao;
import SolnoNex.dao.UrlO;
import SolnoNex.dao.UrlODao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class MyOpenHelper extends DaoMaster.OpenHelper{

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This must run before seeding, because the inserts need the tables it creates.
        super.onCreate(db);
        insertdefaultdata(db);
    }

    /**
     * Seeds 100 UrlBC rows and 20 UrlO rows, each with index_server equal to its loop counter, so
     * slots 0 to 99 and 0 to 19 exist for later lookups.
     */
    void insertdefaultdata(SQLiteDatabase db){
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        UrlBCDao urlBCDao = daoSession.getUrlBCDao();
        UrlODao urlODao = daoSession.getUrlODao();

        for(int i=0;i < 100;i++){
            UrlBC urlBC = new UrlBC();
            // The "none" text marks an empty slot and is used for both code and url.
            urlBC.setCode("none");
            urlBC.setIndex_server(i);
            urlBC.setUrl("none");

            urlBCDao.insert(urlBC);
        }

        for(int i=0;i < 20;i++){
            UrlO urlo = new UrlO();
            urlo.setEmpresa("none");
            urlo.setIndex_server(i);
            urlo.setUrl("none");
            // Only indexes 0 to 4 get a real empresa and url; indexes 5 to 19 keep the "none"
            // placeholders set above.
            if(i == 0){
                urlo.setEmpresa("adf");
                urlo.setUrl("http://thanks.example/2016/02/gracias-adfl.html");
            }

            if(i == 1){
                urlo.setEmpresa("linkbucks");
                urlo.setUrl("http://thanks.example/2016/02/gracias-linkbucks.html");
            }

            if(i == 2){
                urlo.setEmpresa("shortest");
                urlo.setUrl("http://thanks.example/2016/02/gracias-shortest.html");
            }

            if(i == 3){
                urlo.setEmpresa("eywow");
                urlo.setUrl("http://thanks.example/2016/02/gracias-eywow.html");
            }

            if(i == 4){
                urlo.setEmpresa("adfocus");
                urlo.setUrl("http://thanks.example/2016/02/gracias-adfocus.html");
            }
            urlODao.insert(urlo);
        }

    }


}
