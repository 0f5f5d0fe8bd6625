/*
 * Runs the generator's main with a temporary folder as its only argument. It then checks that the
 * DaoMaster, DaoSession, entity and DAO sources for UrlO and UrlBC appear under the SolnoNex/dao
 * package path.
 */
package com.example;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesTheDaoClassesOfSchemaVersionOne() throws Exception {
        Main.main(new String[]{folder.getRoot().getPath()});

        File dao = new File(folder.getRoot(), "SolnoNex/dao");
        for (String name : new String[]{"DaoMaster", "DaoSession", "UrlO", "UrlODao", "UrlBC", "UrlBCDao"})
            assertTrue(name, new File(dao, name + ".java").isFile());
    }
}
