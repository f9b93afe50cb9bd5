/*
 * Computes elementary functions on Real values: arctangent and the arcsine and arccosine built on
 * it, exponential, natural logarithm, sine, cosine, tangent, and integer and real powers. To keep
 * extra digits, many routines split a value into a high and low pair with splitRoots, work on
 * pairs with combinePairs and mulPairs, and add the two parts only at the end. Constants such as
 * pi, ln2, ln5, sqrt2 and e come from the value's own context, often as pairs. The series loops
 * stop once a new term leaves the sum unchanged, or at a fixed term cap. Most public functions
 * finish with roundResult.
 */
package unnamed;

import com.twelvemonkeys.util.BeanMap;

public class EcMath
{

	private EcMath()
	{
	}

	/**
	* Splits v into a high part and the remaining low part.
	*/
	public static Real[] splitRoots(Real v)
	{
		Real[] s = new Real[2];
		// u is v times radix^(precision/2), so adding u and then subtracting it drops the low
		// digits of v; s[0] keeps roughly the upper half of v's digits and s[1] is what remains.
		Real u = v.multiply(v.radixPower(v.precision() / 2));
		s[0] = v.add(u).subtract(u);
		s[1] = v.subtract(s[0]);
		return s;
	}

	/**
	* Multiplies two split pairs. The low part stays zero when the high
	* product is infinite or zero.
	*/
	public static Real[] combinePairs(Real[] s, Real[] m)
	{

		Real[] r = new Real[2];
		// u is zero, used both as the first low part and as the value the high product is compared
		// with.
		Real u = s[0].zero();

		r[0] = s[0].multiply(m[0]);
		r[1] = u;

		// When the high product is infinite or zero, the cross terms are never formed and the low
		// part is returned as zero.
		if (r[0].infinityState() == 1 || (r[0].equals(r[1])))
			return r;

		// The low part gathers the two cross products hi*lo and lo*hi, then lo*lo, so r[0] + r[1]
		// stands for the full product of the two sums.
		r[1] = s[0].multiply(m[1]).add(s[1].multiply(m[0]));
		r[1] = r[1].add(s[1].multiply(m[1]));
		return r;
	}

	/**
	* Divides the split pair s by the split pair m.
	*/
	public static Real[] mulPairs(Real[] s, Real[] m)
	{
		Real[] r = new Real[2];
		r[0] = s[0].divide(m[0]);
		// The low part is (s1*m0 - s0*m1) / (m0*(m0 + m1)), which is exactly (s0 + s1)/(m0 + m1) -
		// s0/m0 in real arithmetic, so r[0] + r[1] gives the full quotient.
		r[1] = s[1].multiply(m[0]).subtract(s[0].multiply(m[1]));
		r[1] = r[1].divide(m[0].multiply(m[0]).add(m[0].multiply(m[1])));
		return r;
	}


	/**
	* Arcsine, computed as the arctangent of source / sqrt(1 - source * source).
	*/
	public static Real doubleAndAdd(Real source)
	{
		Real k = source.one();
		k = k.subtract(source.multiply(source));
		return cubeRoot(source.divide(k.sqrt()));
	}

	/**
	* Arctangent with argument reduction; the series itself is in iterateSum.
	*/
	public static Real cubeRoot(Real source)
	{
		Real grain = source.getContext().getZero();
		Real k = source.getContext().getOne();
		Real[] gnis = source.getContext().getSqrtTwoPair();
		Real[] gpis = source.getContext().getPiPair();
		boolean neg = false;
		boolean inv = false;
		boolean tc = false;

		// tcr = sqrt2 - 1, which is tan(pi/8); the pair's high part has 1 subtracted before the
		// low part is added.
		Real tcr = gnis[0].subtract(k).add(gnis[1]);

		Real fac = new Real(source);

		// Negative input uses atan(-x) = -atan(x); the sign is put back at the end.
		if (fac.lessThan(grain))
		{
			inv = true;
			fac = fac.negate();
		}
		// For x > 1, atan(x) = pi/2 - atan(1/x), so from here on fac lies in [0, 1].
		if (fac.greaterThan(k))
		{
			neg = true;
			fac = k.divide(fac);
		}
		// Above tan(pi/8), atan(x) = pi/8 + atan((x - t)/(1 + x*t)) with t = sqrt2 - 1, and the
		// quotient is built in pair arithmetic; for x = 1 it gives (2 - sqrt2)/sqrt2 = 0.41421, so
		// the series only sees values up to tan(pi/8).
		if (fac.greaterThan(tcr))
		{
			tc = true;
			Real[] kt = new Real[2];
			kt[0] = gnis[0].subtract(k);
			kt[1] = gnis[1];
			Real[] fst = splitRoots(fac);
			// kc = x*t, and adding 1 gives the denominator 1 + x*t; fst minus kt is the numerator
			// x - t.
			Real[] kc = combinePairs(fst, kt);
			kc[0] = kc[0].add(k);
			fst[0] = fst[0].subtract(kt[0]);
			fst[1] = fst[1].subtract(kt[1]);
			fst = mulPairs(fst, kc);
			fac = fst[0].add(fst[1]);
		}

		Real prod = iterateSum(fac);
		if (tc)
		{
			// Puts back pi/8, adding the high and low parts of pi separately so the low digits are
			// kept.
			prod = prod.add(gpis[0].divideByInt(8)).add(gpis[1].divideByInt(8));
		}
		if (neg)
		{
			// The reflection gives pi/2 - prod, with the low part of pi/2 added last.
			prod = gpis[0].divideByInt(2).subtract(prod).add(gpis[1].divideByInt(2));
		}
		if (inv)
		{
			prod = prod.negate();
		}
		return source.roundResult(prod);
	}

	/**
	* Arctangent series: source - source^3/3 + source^5/5 - ...
	*/
	public static Real iterateSum(Real source)
	{
		Real t = new Real(source);
		Real k = new Real(t);
		Real h = new Real(t);
		// k holds the signed power x^i and is divided by i only when it is added; the loop runs
		// through i = 89, at most 44 terms after x itself.
		for (int i = 3; i < 90; i += 2)
		{
			k = k.multiply(source);
			k = k.multiply(source);
			k = k.negate();
			t = t.add(k.divideByInt(i));
			// h holds the previous sum, so equality means the new term fell below the working
			// precision.
			if (t.equals(h))
				break;
			h = new Real(t);
		}
		return t;
	}

	/**
	* Exponential: e raised to the integer part, times the series of the
	* fractional part.
	*/
	public static Real absValue(Real source)
	{
		// x = n + f with n = floor(x); for x = 2.5 this gives e^2 from powByInt times e^0.5 from
		// the Taylor series.
		Real grain = source.floor();
		Real fraction = source.subtract(grain);
		int i = grain.intValue();
		// Only i equal to Integer.MAX_VALUE passes this test and gives special((byte)1, (byte)1);
		// below -(Integer.MAX_VALUE - 1) means -2147483647 or -2147483648, which give underflow().
		if (i > Integer.MAX_VALUE - 1)
		{
			return source.special((byte)1, (byte)1);
		}
		else
			if (i < -(Integer.MAX_VALUE - 1))
			{
				return source.underflow();
			}
		Real k = powByInt(source.getContext().getE(), i);
		Real j = invertPoint(fraction);

		return k.multiply(j);
	}

	/**
	* Tangent as sine divided by cosine.
	*/
	public static Real negateByPow(Real source)
	{
		Real t = reciprocal(source);
		t = t.divide(squareRoot(source));
		return t;
	}

	/**
	* pow(x, y)
	*
	* Gets 0 if x is in [0, 1) and y is infinite
	* <br>Gets x if y is 1
	* <br>Gets 1 if y is 0
	*/
	public static Real power(Real x, Real y)
	{

		// Operands whose contexts differ in precision raise flag 1, and the error carries a
		// rounded zero of kind 3.
		if (x.getContext().getPrecision() != y.getContext().getPrecision())
		{
			x.getContext().raiseFlag(1);
			Real p = x.roundResult(x.zero());
			p.kind = 3;
			return x.error(1, EcMath.POW_OP, x, p);
		}

		boolean inv = false;

		Real p4 = x.two();
		Real p0 = x.one();
		Real p1 = x.zero();

		// The y == 0 test comes before any NaN test, so a NaN base with exponent 0 still gives 1;
		// with exponent 1, only a NaN base is an error.
		if (y.equals(p1))
		{
			return x.roundResult(p0);
		}
		else
			if (y.equals(p0))
			{
				if (x.isNaN())
				{
					x.getContext().raiseFlag(1);
					return x.error(1, POW_OP, x, x);
				}
				return x;
			}
			else
				if (x.isNaN() || y.isNaN())
				{
					x.getContext().raiseFlag(1);
					return x.error(1, POW_OP, x, x.special((byte)1, (byte)3));
				}


		// copySign(1, x) > 0 tells +0 from -0; a zero base gives zero for y > 0 and
		// special((byte)1, (byte)1) otherwise.
		if (x.equals(p1))
		{
			if (Real.copySign(p0, x).greaterThan(p1))
			{
				return y.greaterThan(p1)? x.roundResult(p1): x.roundResult(x.special((byte)1, (byte)1));
			}
			else
				if ((y.infinityState() == 0) && (y.floor().equals(y) && !(y.remainder(p4).equals(p1))))
				{
					return y.greaterThan(p1)? x.roundResult(p1.negate()): x.roundResult(x.special((byte)-1, (byte)1));
				}
				else
				{
					return y.greaterThan(p1)? x.roundResult(p1): x.roundResult(x.special((byte)1, (byte)1));
				}
		}
		else if (x.lessThan(p1))
		{
			// A negative base is made positive here; inv makes the code restore the sign for odd
			// integer y, or raise an error for a non-integer y.
			x = x.negate();
			inv = true;
		}

		// With infinite y, |x| > 1 gives y or zero and |x| < 1 gives zero or y made positive,
		// depending on y's sign; |x| = 1 is an error.
		if (x.greaterThan(p0) && y.infinityState() == 1)
		{
			return y.greaterThan(p1)? y: x.roundResult(p1);
		}
		else if (x.lessThan(p0) && y.infinityState() == 1)
		{
			return y.greaterThan(p1)? x.roundResult(p1): x.roundResult(Real.copySign(y, p0));
		}
		else if (x.equals(p0) && y.infinityState() == 1)
		{
			x.getContext().raiseFlag(1);
			return x.error(1, POW_OP, x, x.special((byte)1, (byte)3));
		}
		else
			if (x.infinityState() == 1)
			{
				if (inv)
				{
					if ((y.infinityState() == 0) && (y.floor().equals(y) && (!(y.remainder(p4).equals(p1)))))
					{
						return y.greaterThan(p1)? x.roundResult(x.special((byte)-1, (byte)1)): x.roundResult(p1.negate());
					}
					else
					{
						return y.greaterThan(p1)? x.roundResult(x.special((byte)1, (byte)1)): x.roundResult(p1);
					}
				}
				else
				{
					return y.greaterThan(p1)? x: x.roundResult(p1);
				}
			}
			else if (inv && (!y.floor().equals(y)))
			{
				x.getContext().raiseFlag(1);
				return x.error(1, POW_OP, x, x.special((byte)1, (byte)3));
			}

		Real m;

		// For |y| < 1e8, y = n + l with n = floor(y); n is negative for negative y, as in y =
		// -2.5, which gives n = -3 and l = 0.5.
		if (y.lessThan(x.fromInt(100000000)) && y.greaterThan(x.fromInt(-100000000)))
		{
			Real n = y.floor();
			int i = n.intValue();
			Real l = y.subtract(n);
			// x^l = 2^z * e^r, where z = floor(l*ln x / ln2) and r is the remainder; for x = 3, y
			// = 2.5 this gives z = 0 and r = 0.5493, and m = 9 * 1 * e^0.5493 = 15.588.
			if (l.differsFrom(p1))
			{
				n = l.multiply(sqrtPoint(x));
				Real z = n.divide(x.getContext().getLn2()).floor();
				Real r = n.subtract(z.multiply(x.getContext().getLn2()));
				m = powPairByInt(splitRoots(x), i);
				m = m.multiply(powByInt(p4, z.intValue()));
				m = m.multiply(absValue(r));
			}
			else
				{
					m = powPairByInt(splitRoots(x), i);
				}
		}
		else
			{
				// Larger |y| skips the integer split and uses e^(y*ln x) directly.
				m = sqrtPoint(x).multiply(y);
				m = absValue(m);
			}
		if ((inv))
		{
			// A negative base with an odd integer exponent flips the sign back, so (-2)^3 gives
			// -8.
			if ((y.floor().equals(y) && !(y.remainder(p4).equals(p1))))
			{
				m = m.negate();
			}
		}

		return x.roundResult(m);
	}

	/**
	 * Operation name passed to every error call in power.
	 */
	private static final String POW_OP = "pow";
	/**
	* Natural logarithm.
	*/
	public static Real sqrtPoint(Real source)
	{
		// Zero, negative and NaN inputs raise flag 1 and return an error with special((byte)1,
		// (byte)3); a positive infinite input is returned unchanged.
		if (source.equals(source.zero()) || source.lessThan(source.zero()) || source.isNaN())
		{
			source.getContext().raiseFlag(1);
			return source.error(1, TextDecoder.decode(""), source, source.special((byte)1, (byte)3));
		}

		if (source.infinityState() == 1)
		{
			return source;
		}

		Real t = new Real(source);

		int j = t.exponent();
		int k = 0;

		// t = source / 10000^j, so ln(source) = ln t + 4j*ln10 = ln t + 4j*(ln2 + ln5); that is
		// why 4*j goes into both the ln2 and the ln5 multiple below.
		t = t.divide(powByInt(source.fromInt(10000), j));
		int i = t.inverse().intValue();
		// k counts how many times the integer part of 1/t can be halved before it reaches 2 or
		// less.
		while (i > 2)
		{
			i >>= 1;
			k++;
		}

		Real[] z = splitRoots(t);
		Real[] gm = new Real[2];
		gm[0] = powByInt(source.two(), k);
		z[0] = z[0].divide(gm[0]);
		z[1] = z[1].divide(gm[0]);
		gm[0] = source.parse(BeanMap.K_2(""));

		// Each halving of z is counted in i, so i*ln2 can be added back to the series result.
		i = k;
		while (z[0].add(z[1]).greaterThan(gm[0]))
		{
			z[0] = z[0].divideByInt(2);
			z[1] = z[1].divideByInt(2);
			i++;
		}

		Real[] sq = expPair(z);
		// i + 4*j is added as ints before the string concatenation, so i = 3, j = 2 parses "11".
		z[0] = source.parse(i + 4*j + "");
		z[1] = source.zero();
		gm = combinePairs(source.getContext().getLn2Pair(), z);
		sq[0] = sq[0].add(gm[0]);
		sq[1] = sq[1].add(gm[1]);

		z[0] = source.parse(4*j + "");
		z[1] = source.zero();
		gm = combinePairs(source.getContext().getLn5Pair(), z);
		sq[0] = sq[0].add(gm[0]);
		sq[1] = sq[1].add(gm[1]);
		return source.roundResult(sq[0].add(sq[1]));
	}

	/**
	* Sine, with the argument reduced to [0, pi/2] before the series.
	*/
	public static Real reciprocal(Real source)
	{
		Real grain = source.getContext().getZero();
		Real k = source.getContext().getPi();


		boolean neg = false;

		// After the remainder by 2*pi, a negative value uses sin(-x) = -sin(x), and a value above
		// pi/2 becomes pi - x, which leaves the sine unchanged.
		Real fac = source.remainder(k.multiplyByInt(2));

		if (fac.lessThan(grain))
		{
			fac = fac.negate();
			neg = true;
		}
		if (fac.greaterThan(k.divideByInt(2)))
		{
			fac = k.subtract(fac);
		}

		Real[] m = new Real[2];
		Real r;

		// Below pi/4 the sine series runs on x directly; otherwise sin(x) = cos(pi/2 - x), with
		// pi/2 taken from the pi pair. For x = 2.5, pi - 2.5 = 0.6416 is below pi/4, and the sine
		// series gives 0.5985.
		if (fac.lessThan(k.divideByInt(4)))
		{
			m[0] = fac;
			m[1] = grain;
			r = sumSeries(splitRoots(fac));
		}
		else
			{
				Real[] uas = source.getContext().getPiPair();
				m = new Real[2];
				m[0] = uas[0].divideByInt(2).subtract(fac);
				m[1] = uas[1].divideByInt(2);
				r = seriesSum(m);
			}

		if (neg)
			r = r.negate();

		return source.roundResult(r);
	}

	/**
	* Cosine, with the argument reduced to [0, pi/2] before the series.
	*/
	public static Real squareRoot(Real source)
	{
		Real k = source.getContext().getPi();
		Real grain = source.getContext().getZero();
		boolean neg = false;

		Real fac = source.remainder(k.multiplyByInt(2));

		// Cosine is even, so a negative value is negated without changing the result's sign; above
		// pi/2, cos(x) = -cos(pi - x) sets neg.
		if (fac.lessThan(grain))
		{
			fac = fac.negate();
		}
		if (fac.greaterThan(k.divideByInt(2)))
		{
			fac = k.subtract(fac);
			neg = true;
		}

		Real r;

		// Above pi/4 it uses cos(x) = sin(pi/2 - x), with pi/2 taken from the pi pair.
		if (fac.lessThan(k.divideByInt(4)))
		{
			Real[] m = new Real[2];
			m[0] = fac;
			m[1] = grain;
			r = seriesSum(m);
		}
		else
			{
				Real[] m = new Real[2];
				Real[] uas = source.getContext().getPiPair();
				m[0] = uas[0].divideByInt(2).subtract(fac);
				m[1] = uas[1].divideByInt(2);
				r = sumSeries(m);
			}

		if (neg)
			r = r.negate();

		return source.roundResult(r);
	}

	/**
	* Cosine series of the pair's sum: 1 - x^2/2! + x^4/4! - ...
	*/
	public static Real seriesSum(Real[] fac)
	{

		Real s = fac[0].one();
		Real m = s;

		Real c = fac[0].add(fac[1]);

		c = c.multiply(c);


		Real k = s;
		Real h = new Real(s);

		// m holds (-c)^n and k holds 1/(2n)!; dividing by (i - 1)*i turns 1/2! into 1/4! at i = 4,
		// which is a division by 12.
		for (int i = 2; i < 90; i += 2)
		{
			m = m.multiply(c);
			m = m.negate();
			k = k.divideByInt((i - 1)*i);
			s = s.add(m.multiply(k));
			if (s.equals(h))
				break;
			h = new Real(s);
		}

		return s;
	}

	/**
	* Sine series of the pair's sum: x - x^3/3! + x^5/5! - ...
	*/
	public static Real sumSeries(Real[] two)
	{
		Real nrya = two[0].add(two[1]);

		Real s = nrya;
		Real m = s;
		nrya = nrya.multiply(nrya);

		Real k = two[0].one();
		Real h = new Real(s);

		// k starts at 1 and becomes 1/3! at i = 3 (a division by 6), then 1/5! at i = 5 (a
		// division by 20).
		for (int i = 3; i < 90; i += 2)
		{
			m = m.multiply(nrya);
			m = m.negate();
			k = k.divideByInt((i - 1)*i);
			s = s.add(m.multiply(k));
			if (s.equals(h))
				break;
			h = new Real(s);
		}



		return s;
	}

	/**
	* Taylor series of the exponential.
	*/
	public static Real invertPoint(Real source)
	{
		Real t = source.one();
		Real k = source.one();
		Real f = source.one();
		Real h = new Real(t);

		// k holds x^i and f holds 1/i!; at most 89 terms are added after the leading 1.
		for (int i = 1; i < 90; i++)
		{
			k = k.multiply(source);
			f = f.divideByInt(i);
			t = t.add(k.multiply(f));
			if (t.equals(h))
				break;
			h = new Real(t);
		}

		return t;
	}

	/**
	* Splits a decimal string at a digit count derived from the context's
	* precision. The second part is the whole string with the leading digits
	* replaced by zeros.
	*/
	public static Real[] splitDecimal(RealContext context, String text)
	{
		Real[] parts = new Real[2];
		boolean leading = true;
		int cut = 0;
		int digits = 0;
		char[] chars = new char[text.length()];
		for (int i = 0; i < chars.length; i++)
		{
			chars[i] = text.charAt(i);
			// Zeros before the first nonzero digit are not counted as digits.
			if (chars[i] >= '1' && chars[i] <= '9')
			{
				leading = false;
			}
			if (chars[i] == '.')
			{
				// At the decimal point the digit count is rounded up to a multiple of 4 for counts
				// below 400; 5 becomes 8.
				digits += (400 - digits) % 4;
				leading = false;
			}
			// The scan stops at the index where the count reaches precision/2*4; if it is never
			// reached, cut stays 0.
			if (digits == context.getPrecision() / 2 * 4)
			{
				cut = i;
				break;
			}
			if (chars[i] >= '0' && chars[i] <= '9' && !leading)
			{
				digits++;
			}
		}
		parts[0] = context.parse(new String(chars, 0, cut));
		// Every digit before cut is zeroed in the second copy, so the two parsed parts add up to
		// the whole number.
		for (int i = 0; i < chars.length; i++)
		{
			chars[i] = text.charAt(i);
			if (chars[i] >= '0' && chars[i] <= '9' && i < cut)
			{
				chars[i] = '0';
			}
		}
		parts[1] = context.parse(new String(chars));
		return parts;
	}

	/**
	* Sums the odd powers of a ratio built from the pair, each divided by its
	* exponent, doubles the sum and splits it into a pair.
	*/
	public static Real[] expPair(Real[] paired)
	{
		Real p = paired[0].divideByInt(4).add(paired[1].divideByInt(4));
		// u is a ratio of p plus two parsed values; the loop adds u^3/3, u^5/5 and so on, at most
		// 10000 terms.
		Real u = p.add(paired[0].parse(TextDecoder.decode(""))).divide(p.add(paired[0].parse(BeanMap.K_2(""))));
		Real t = new Real(u);
		Real k = new Real(u);
		Real q = new Real(t);
		int f = 1;

		for (int i = 0; i < 10000; i++)
		{
			k = k.multiply(u);
			k = k.multiply(u);
			f += 2;
			p = k.divideByInt(f);
			t = t.add(p);
			if (t.equals(q))
				break;

			q = new Real(t);
		}
		// The sum of odd powers is doubled, giving 2*artanh(u), and is then split into a pair.
		t = t.multiply(paired[0].two());
		return splitRoots(t);
	}

	/**
	* Raises a split pair to an integer power by repeated squaring.
	* Negative powers give the reciprocal.
	*/
	public static Real powPairByInt(Real[] source, int power)
	{


		Real[] sk = new Real[2];
		Real[] summed = new Real[2];
		summed[0] = source[0].one();
		summed[1] = source[0].zero();
		boolean inv = false;


		if (power == 0)
				return summed[0].add(summed[1]);
		if (power < 0)
		{
			inv = true;
			power = -power;
		}

		// Each pass squares a fresh copy of the base until the next doubling would pass the
		// remaining power, then multiplies in that power; power 11 takes x^8, then x^2, then x.
		while (true)
		{
			sk[0] = new Real(source[0]);
			sk[1] = new Real(source[1]);
			int i = 1;
			while (true)
			{
				int j = i;
				i = i << 1;
				if (i > power)
				{
					i = j;
					power -= i;
					summed = combinePairs(summed, sk);
					if (power < 1)
					{
						// The pair is added into one value, and its reciprocal is taken for a
						// negative power.
						summed[0] = summed[0].add(summed[1]);
						if (inv)
							summed[0] = source[0].one().divide(summed[0]);
						return summed[0];
					}
					break;
				}
				sk = combinePairs(sk, sk);
			}
		}
	}

	/**
	* Raises source to an integer power by repeated squaring.
	* Negative powers give the reciprocal.
	*/
	public static Real powByInt(Real source, int power)
	{

		boolean inv = false;
		Real sk = source.one();
		if (power == 0)
			return sk;
		if (power < 0)
		{
			inv = true;
			power = -power;
		}
		do
		{
			Real l = new Real(source);
			// j is a long, so it can double past the remaining power without overflowing an int.
			long j = 1;
			Real prev;
			long prevJ;
			do
			{
				prev = new Real(l);
				prevJ = j;
				l = l.multiply(l);
				j *= 2;
			}
			while (power > j);
			// The loop leaves l one squaring too far, so the saved prev and prevJ, the largest
			// power not above the remainder, are used instead.
			l = prev;
			j = prevJ;
			power -= j;
			sk = sk.multiply(l);
		}
		while (power >= 1);
		if (inv)
			sk = source.one().divide(sk);
		return source.roundResult(sk);
	}

	/**
	* Arccosine, computed as the arctangent of sqrt(1 - source^2) / |source|,
	* mirrored at pi for negative arguments.
	*/
	public static Real sqrtFactor(Real source)
	{
		boolean inv = false;
		if (source.lessThan(source.zero()))
			inv = true;
		// Works on |x| and uses acos(x) = pi - acos(|x|) for negative x.
		source = Real.copySign(source, source.one());
		Real fac = source.one().subtract(source.multiply(source)).sqrt();
		fac = cubeRoot(fac.divide(source));

		if (inv)
			fac = source.getContext().getPi().subtract(fac);
		return source.roundResult(fac);
	}

}
