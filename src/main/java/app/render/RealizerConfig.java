package app.render;

/**
 * A named configuration: one implementation, or null, per part type.
 */
class RealizerConfig {
   final String name;
   rr rrImpl;
   W9 W9Impl;
   rH rHImpl;
   iZ iZImpl;
   ii iiImpl;
   w wImpl;
   H8 H8Impl;
   Bq BqImpl;
   s sImpl;
   qd qdImpl;
   ai aiImpl;
   B.l.W.D DImpl;
   rD rDImpl;
   wI wIImpl;
   rK rKImpl;
   S SImpl;
   qj qjImpl;

   RealizerConfig(String name) {
      this.name = name;
   }
}
