package app.render;

/**
 * Hands a chosen page format to its current target.
 */
class PageSetupHandler {
   private PageFormatTarget target;

   void setTarget(PageFormatTarget target) {
      this.target = target;
   }

   static PageFormatTarget getTarget(PageSetupHandler handler) {
      return handler.target;
   }
}
