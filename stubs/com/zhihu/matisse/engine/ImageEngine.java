// Stand-in for Matisse (com.zhihu.matisse): the image loader type. The system picker used in its
// place draws its own thumbnails, so no loading is asked of an engine.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
