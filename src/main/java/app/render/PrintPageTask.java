/*
 * A Runnable that, when run, passes its stored page format to the target that
 * PageSetupHandler.getTarget returns for its owner.
 */
package app.render;

import java.awt.print.PageFormat;

class PrintPageTask implements Runnable {
   private final PageFormat pageFormat;
   private final PageSetupHandler owner;

   PrintPageTask(PageSetupHandler owner, PageFormat pageFormat) {
      this.owner = owner;
      this.pageFormat = pageFormat;
   }

   public void run() {
      PageSetupHandler.getTarget(this.owner).setPageFormat(this.pageFormat);
   }
}
