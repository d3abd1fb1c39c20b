/*
 * Holds a color as hue, saturation and lightness, each in 0..1, plus an alpha value. It converts
 * to a libGDX Color and can be built from one. toRGB uses the usual two-helper form (p and q) and
 * sends each channel through hue2rgb with the hue shifted by plus one third, zero or minus one
 * third.
 */
package yio.tro.bleentoro.menu.elements.color;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;

public class HSL {

    public float h, s, l;
    /**
     * Alpha is set only by the constructors and is copied into every Color that toRGB produces.
     */
    private float a;


    public HSL() {
        this(0, 0, 0, 1);
    }


    public HSL(Color color) {
        Vector3 hsl = rgbToHsl(color);
        h = hsl.x;
        s = hsl.y;
        l = hsl.z;
        a = color.a;
    }


    public HSL(float h, float s, float l, float a) {
        this.h = h;
        this.s = s;
        this.l = l;
        this.a = a;
    }


    public Color toRGB() {
        float r, g, b;

        // Zero saturation means grey, so all three channels equal the lightness.
        if (s == 0) {
            r = l;
            g = l;
            b = l;
        }else {
            float q;
            if (l < 0.5f) {
                q = l * (1 + s);
            } else {
                q = l + s - (l * s);
            }
            // For example, h 0, s 1 and l 0.5 give q 1 and p 0. Red takes t of one third, which
            // returns q, so 1. Green takes t 0, which gives 0. Blue takes minus one third, which
            // wraps to two thirds and returns p, so 0. The result is pure red.
            float p = 2 * l - q;
            r = hue2rgb(p, q, h + (1.0f / 3.0f));
            g = hue2rgb(p, q, h);
            b = hue2rgb(p, q, h - (1.0f / 3.0f));
        }

        return new Color(r, g, b, a);
    }


    private static Vector3 rgbToHsl(Color rgb) {
        float r = rgb.r, g = rgb.g, b = rgb.b;

        float min = (r < g && r < b ? r : (g < b ? g : b));
        float max = (r > g && r > b ? r : (g > b ? g : b));
        float calcH = max;
        float calcS = max;
        float calcL = (max + min) / 2f;

        // When max equals min all channels are equal, so hue and saturation are zero.
        if (max == min) {
            calcH = calcS = 0; //achromatic
        } else {
            float d = max - min;
            calcS = (calcL > 0.5f ? d / (2f - max - min) : d / (max + min));
            // Each branch places the hue in a sector offset by 0, 2 or 4 for a red, green or blue
            // maximum. Dividing by 6 then scales it to 0..1. For a red maximum, 6 is added when g
            // is below b to keep the hue positive.
            if (r > g && r > b) {
                calcH = (g - b) / d + (g < b ? 6f : 0f);
            } else if (g > b) {
                calcH = (b - r) / d + 2f;
            } else {
                calcH = (r - g) / d + 4f;
            }

            calcH /= 6f;
        }

        return new Vector3(calcH, calcS, calcL);
    }


    private static float hue2rgb(float p, float q, float t) {
        // Wraps t by one turn in each direction, which covers the plus and minus one third offsets
        // for any hue in 0..1.
        if (t < 0f) t += 1f;
        if (t > 1f) t -= 1f;
        if (t < 1f / 6f) return p + (q - p) * 6f * t;
        if (t < 1f / 2f) return q;
        if (t < 2f / 3f) return p + (q - p) * (2f / 3f - t) * 6f;
        return p;
    }
}
