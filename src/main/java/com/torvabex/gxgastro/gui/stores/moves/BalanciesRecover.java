/*
 * Recomputes stock balances for every item listed in a store table, one item at a time, on a
 * background thread behind a modal progress dialog. Before starting, a file of pending item ids
 * left by an interrupted run may be resumed, and those ids then replace the table's query. Each
 * item goes to ItemMoveFunctions6, is retried with a fixed price on error and is then removed from
 * the work list. Pressing the dialog's toggle saves the remaining ids to that file and stops.
 * Finally the negative-balance log is opened with an external command.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.print.PrintOrder;
import com.torvabex.gxgastro.services.SqlService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JTable;

public class BalanciesRecover
{ 
   protected SqlService sql;
   protected ItemMoveFunctions6 mf;
   protected ProgressDialog pd;
   protected SortedResultSetTableModel sst=null;
   protected JTable t;
   protected MainFrame frm;
   protected StoreItems si;
   protected ResourceBundle res=null;
   /**
    * Resolved relative to the working directory; its existence marks an unfinished run.
    */
   protected String FILENAME="../../balancies_ids.txt";
   protected Vector allData=new Vector();
   protected String query="";
   /**
    * Set once pending ids are read from FILENAME; allData then holds one-element id rows instead
    * of full item rows.
    */
   boolean restored=false;
   protected int size=0;
  public String SEP="###";
 public BalanciesRecover(StoreItems si)
  {
    this.si=si;
    this.sql=si.sql;
    sst=si.sst;
    t=si.jTable1;
    frm=si.frm;
    res=si.resources;
    mf=new ItemMoveFunctions6(sql);
    restored=false;
  };
 public void action()
 {
   boolean test=false;
   query=sst.query;
   testExistence2();
   size=allData.size();
   // The progress maximum is the saved id count when resuming, otherwise the number of table rows.
   if (!restored){size=sst.tableData.size();};
   pd=new ProgressDialog(frm,res.getString("balRecoverAll"),size,si.par);
   pd.d.setModal(true);
   Thread th=new Thread()
   {
     public void run()
     {
       try{
       int idx=0;
       if (!restored)
       {
         // Rows are loaded inside the worker, so the query does not run on the calling thread.
         allData=sql.resultSetToVectorVectors(sql.exeQuery(query),true);
       };
       mf.cleanNegLog();
       mf.writeHead(res);
       // each processed item is removed, so the first element is always the next one
       for (int i=0;i<allData.size();)
       {
         Vector data=(Vector)allData.get(i);
         if (restored) {
         // Saved rows hold only an id string, so the full item row is fetched before recovery.
         data=sql.getConcteteItemById(data.get(0));
         };
        pd.value(idx);
         mf.balanceRecover(data);
         if (mf.error)
         { // if balance recovery ends with an error, recover with fixed price
           mf.balanceRecoverFixedPrice(data);
         }; 
         // The item is removed before the stop check, so saveWork stores only unprocessed ids.
         allData.remove(i);
         if (pd.jToggleButton1.isSelected())
         {
           saveWork();
           break;
         };

         idx++;
       };
       displayResult(mf.NEG_FILE);
       pd.stop();
        }catch(Exception e){e.printStackTrace();pd.stop();};
     }; // end of run
   }; // end of new Thread
   // The thread starts before show because show on a modal dialog blocks the caller until the
   // dialog is closed.
   th.start();  pd.d.show();
 };
 public  void testExistence2()
 {
    boolean test=false;
    if (sql.fg.exist(FILENAME))
    {
      boolean restore=false;
      // When the dialog's action is false, restore becomes true, the file is deleted and the run
      // uses the table query; otherwise the saved ids are resumed.
      restore=!(new YesOrNo(si.par,frm,res,"existRecover","existRecover2","question.png")).action;
      if (test)
      {
        System.out.println("Restore is selected "+restore);
      };
      if (restore)
      {
        sql.fg.delete(FILENAME);
        if (test)
        {
          System.out.println("File with ids deleted.....................................");
        };
        return;
      };
      restored=true;
      try
      {
       if (test){
         System.out.println("File for reading is ... "+" "+FILENAME);
      };
      BufferedReader f=new BufferedReader(new FileReader(FILENAME));
      // Only the first line is read and split on commas; an empty file leaves allData unchanged
      // even though restored is set.
      if (f.ready())
      {
        String line=f.readLine();
        query="";
        allData=new Vector();
        if (line.length()>0)
        {
          if (test) {System.out.println("Line is readed 000000000000000000000000000 "+line);}; 
          String[] ids2=line.split(",");
          if (test) {System.out.println("Length of splited line is "+ids2.length);}; 
          for (int i=0;i<ids2.length;i++)
          {
            Vector item=new Vector();
            item.add((String)ids2[i]);
            allData.add(item);
          };
        };
      };
      if (test) {System.out.println("==== end of file ====");}
       f.close();
     }catch(IOException e){e.printStackTrace();};
    };
 };
 /**
  * Asks the same question as testExistence2, but turns the saved ids into a query via
  * getListItemsById and leaves restored false, so full rows come from that query.
  */
 public  void testExistence()
 {
    boolean test=false;
    if (sql.fg.exist(FILENAME))
    {
      boolean restore=false;
      restore=!(new YesOrNo(si.par,frm,res,"existRecover","existRecover2","question.png")).action;
      if (test)
      {
        System.out.println("Restore is selected "+restore);
      };
      if (restore)
      {
        sql.fg.delete(FILENAME);
        if (test)
        {
          System.out.println("File with ids deleted.....................................");
        };
        return;
      };

      try
      {
       if (test){
         System.out.println("File for reading is ... "+" "+FILENAME);
      };
      BufferedReader f=new BufferedReader(new FileReader(FILENAME));
      if (f.ready())
      {
        String line=f.readLine();
        if (line.length()>0)
        {
          if (test) {System.out.println(line);}; 
          query=sql.getListItemsById(line,sql.local);
        };
      };
      if (test) {System.out.println("==== end of file ====");}
       f.close();
     }catch(IOException e){e.printStackTrace();};
    };
 };
 public void saveWork()
 {
   boolean test=false;
   if (allData.size()==0)
   {
     System.out.println("There are no work to save...");
     return;
   };
   // Writes column 0 of each remaining row, the same column that is read back as the id when
   // resuming.
   String ids=sql.fg.getIds(allData,0);
   if (test) {System.out.println("There will be saved ids... "+ids);};

   BufferedWriter bw=sql.fg.createWriter(FILENAME);
   try{
     bw.write(ids);
     bw.close();
    }catch(IOException e){e.printStackTrace();
    }finally{
     try{bw.close();}catch(IOException e){e.printStackTrace();};
    };
 };
 public  void displayResult(String filename)
 {
    try {
      String absFileName= new File(sql.fg.winPath(filename)).getAbsolutePath();
      Configurator c=new Configurator();
      String comm=c.getTxtPar(c.ORDER_ROWS_COMMAND);
      // SEP splits the configured command around the file path, so "viewer ###-x" gives "viewer
      // /abs/file-x". Without SEP, a space is inserted before the path. The command is split on
      // whitespace, but the path stays one argument even when it contains spaces.
      String [] commf=comm.split(this.SEP);
      if (commf.length>1)
      {
        comm=commf[0]+absFileName;
      } else {
        comm=commf[0]+" "+absFileName;
      };
      if (commf.length>1)
      {
         comm=comm+commf[1];
      };
      // Marks where the path starts in comm. For "viewer ###-x" it is 7, the length of "viewer ".
      // For "viewer" without SEP it is also 7, counting the inserted space. Only the text after
      // the first SEP is kept.
      int pathStart=commf.length>1 ? commf[0].length() : commf[0].length()+1;
      System.out.println(comm);
      java.lang.Runtime rt=java.lang.Runtime.getRuntime();
      rt.exec(PrintOrder.splitCommand(comm,pathStart,pathStart+absFileName.length()));

    }catch(IOException e){e.printStackTrace();};
 };
}
