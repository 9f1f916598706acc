package app.render;

import java.awt.print.PageFormat;

class PrintPageTask implements Runnable {
   private final PageFormat newPF;
   private final PageSetupHandler owner;

   PrintPageTask(PageSetupHandler owner, PageFormat newPF) {
      this.owner = owner;
      this.newPF = newPF;
   }

   /**
    * Reads the owner's target when run is called, not when the task is built.
    */
   public void run() {
      PageSetupHandler.getTarget(this.owner).setPageFormat(this.newPF);
   }
}
