/*
 * Defines the database schema and runs the greenDAO generator, which writes entity and DAO classes
 * for it into the directory given as the first argument.
 */
package com.example;

import de.greenrobot.daogenerator.DaoGenerator;
import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class Main {

    public static void main(String args[]) throws Exception{
        // Schema version 1, with generated classes placed in the SolnoNex.dao package.
        Schema schema = new Schema(1,"SolnoNex.dao");
        // Keep sections let hand-written code inside generated entities survive regeneration.
        schema.enableKeepSectionsByDefault();

        createDataBase(schema);



        DaoGenerator generator = new DaoGenerator();
        generator.generateAll(schema,args[0]);
    }

    /**
     * Both entities get an auto id plus id_server, url and index_server; UrlO adds empresa and
     * UrlBC adds code.
     */
    private static void createDataBase(Schema schema){
        Entity UrlO = schema.addEntity("UrlO");
        UrlO.addIdProperty();
        UrlO.addIntProperty("id_server");
        UrlO.addStringProperty("empresa");
        UrlO.addStringProperty("url");
        UrlO.addIntProperty("index_server");

        Entity UrlBC = schema.addEntity("UrlBC");
        UrlBC.addIdProperty();
        UrlBC.addIntProperty("id_server");
        UrlBC.addStringProperty("url");
        UrlBC.addStringProperty("code");
        UrlBC.addIntProperty("index_server");
    }


}
