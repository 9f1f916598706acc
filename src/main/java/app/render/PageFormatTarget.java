package app.render;

import java.awt.print.PageFormat;

/**
 * Keeps the page format it is given.
 */
class PageFormatTarget {
   private PageFormat pageFormat;

   void setPageFormat(PageFormat pageFormat) {
      this.pageFormat = pageFormat;
   }

   PageFormat getPageFormat() {
      return this.pageFormat;
   }
}
