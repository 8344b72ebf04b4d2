package app.ticks;

/** An element with a height. */
interface HeightSource {

    double getHeight();
}
