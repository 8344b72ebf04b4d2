package app.table;

import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/**
 * Precomputed blur operators for ten levels; index i means the same width and radius in both
 * arrays.
 */
final class GaussianKernels {
  static ConvolveOp[][] separableKernels;

  static ConvolveOp[] gaussianKernels;

  static {
    // Parallel arrays: level i uses kernelWidths[i] taps and radius kernelRadii[i], so both must
    // keep the same length.
    int[] kernelWidths  = {5,   7,   9,   9,   11,   11,   13,   13,   15,   15  };
    double[] kernelRadii = {0.5, 1.0, 1.5, 2.0, 2.33, 2.66, 3.0, 3.33, 3.66, 4.0 };

    separableKernels = new ConvolveOp[kernelWidths.length][2];
    gaussianKernels = new ConvolveOp[kernelWidths.length];

    for (int i = 0; i < separableKernels.length; i++) {
      // Each level has a horizontal w x 1 pass and a vertical 1 x w pass, next to the full w x w
      // kernel.
      separableKernels[i][0] =
              new ConvolveOp(new Kernel(kernelWidths[i], 1,
                      gaussianKernel1d(kernelRadii[i],
                              kernelWidths[i])));
      separableKernels[i][1] =
              new ConvolveOp(new Kernel(1, kernelWidths[i],
                      gaussianKernel1d(kernelRadii[i],
                              kernelWidths[i])));

      gaussianKernels[i] = new ConvolveOp(new Kernel(kernelWidths[i],
              kernelWidths[i],
              gaussianKernel2d(kernelRadii[i],
                      kernelWidths[i])));
    }
  }

  /**
   * Evaluates a Gaussian curve around the given x with kernel center = 0,
   * averaged over 11 samples.
   */
  static double gaussianWeight1d(double kernelRadius, double x) {
    double result = 0;
    // Coefficient of the normal density, 1 / (sqrt(2π) · r).
    double factor = 1 / (Math.sqrt(2 * Math.PI) * kernelRadius);
    double samples = 11; // number of samples

    // Samples across one pixel from x - 0.5 in steps of 0.1; the bound lies half a step past
    // x + 0.5 so rounding can neither drop the sample at x + 0.5 nor add a twelfth.
    for (double u = x - 0.5; u < x + 0.55; u += 1 / (samples - 1))
      //we take smaller steps and jump in steps of 0.1
      result += factor
              * Math.pow(Math.E,
              (-((u * u) / (2 * (kernelRadius
              * kernelRadius)))));

    // Mean of the samples; the caller normalizes the taps afterwards.
    return result / samples;
  }

  /**
   * Evaluates a 2D Gaussian curve around the given x/y with kernel center = 0,
   * averaged over 11 x 11 samples.
   */
  static double gaussianWeight2d(double kernelRadius, double x, double y) {
    double result = 0;

    double factor = 1 / (2 * Math.PI * kernelRadius * kernelRadius);
    double samples = 11; //number of samples

    for (double v = y - 0.5; v < y + 0.55; v += 1 / (samples - 1))
      for (double u = x - 0.5; u < x + 0.55; u += 1 / (samples - 1))
        result += factor
                * Math.pow(Math.E,
                (-((u * u) + (v * v))
                        / (2 * (kernelRadius
                        * kernelRadius))));

    return result / (samples * samples);
  }

  /**
   * Computes a normalized 1D Gaussian kernel.
   *
   * @param kernelSize kernel size
   */
  static float[] gaussianKernel1d(double kernelRadius, int kernelSize) {
    float[] result = new float[kernelSize];
    float sum = 0;

    // Tap i sits at offset i - size / 2, e.g. size 5 gives -2, -1, 0, 1, 2 (ConvolveOp's centre).
    for (int i = 0; i < result.length; i++)
      sum += (result[i] = (float) gaussianWeight1d(kernelRadius,
              i - kernelSize / 2));

    // Dividing by the sum makes the taps add up to 1, so the blur keeps overall brightness.
    for (int i = 0; i < result.length; i++)
      result[i] /= sum;

    return result;
  }

  /**
   * Computes a normalized 2D Gaussian kernel.
   *
   * @param kernelSize kernel size
   */
  static float[] gaussianKernel2d(double kernelRadius, int kernelSize) {
    float[] result = new float[kernelSize * kernelSize];
    float sum = 0;

    for (int j = 0; j < kernelSize; j++)
      for (int i = 0; i < kernelSize; i++)
        sum += (result[i + j
                * kernelSize] = (float) gaussianWeight2d(kernelRadius,
                i - kernelSize / 2,
                j - kernelSize / 2));

    for (int i = 0; i < result.length; i++)
      result[i] /= sum;

    return result;
  }
}
