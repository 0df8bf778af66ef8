/*
 * Holds integer attribute identifiers in public static final int arrays, and positions in public
 * static final int constants; there are no methods, so callers read the fields directly. The
 * arrays are all built by the class's static initializer the first time any array field is read.
 * Reading an index constant does not initialize the class, because javac copies constant int
 * values into each class that reads them. The class does not tie any constant to any array. Many
 * constants share a value, and several arrays repeat values or whole runs of one another. Being
 * abstract, the class cannot be created with new, and its static fields need no instance.
 */
package app.resources2;

// Attribute id arrays for styled views and the attribute indexes into them.
public abstract class AttrIds {
  /**
   * Holds 29 values, so positions 0 through 28 are valid and idsa[29] throws
   * ArrayIndexOutOfBoundsException. final fixes only the reference. A write such as idsa[0] = x
   * from any class changes what every reader sees for the rest of the run. Its value 2130968970
   * also appears in idsk, idsP, idsF1 and several later arrays. Each of those is its own object,
   * so a write to one leaves the rest as they are.
   */
  public static final int[] idsa = new int[] {
      2130968647, 2130968654, 2130968655, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968920, 2130968938, 2130968939, 2130968970, 2130969083, 2130969090, 2130969098, 2130969099, 2130969103, 2130969123, 2130969146, 2130969269, 2130969416, 2130969485, 2130969492, 2130969493, 2130969630, 2130969634, 2130969766, 2130969780
  };

  /**
   * A compile-time constant: javac copies 6 into each class that reads indexA. Editing it here has
   * no effect on classes compiled earlier until they are rebuilt. indexA2 holds the same 6, and a
   * caller cannot tell the two apart by value.
   */
  public static final int indexA = 6;

  /**
   * Starts a run in which indexA0 through indexZ0 rise by one per letter, from 8 here to 33 at
   * indexZ0. Nothing computes one from another, so changing a member of the run leaves the rest as
   * they are.
   */
  public static final int indexA0 = 8;

  public static final int indexA2 = 6;

  /**
   * indexA4 to indexF4 run from 22 to 27, carrying on the count that indexe4 through indexz4 start
   * at 0. indexG4 then picks up at 30, so no constant ending in 4 holds 28 or 29.
   */
  public static final int indexA4 = 22;

  /**
   * indexA6 through indexZ6 rise by one per letter, from 1 here to 26 at indexZ6.
   */
  public static final int indexA6 = 1;

  /**
   * Among the constants ending in 7, indexA7 to indexD7 follow indexz7 (52) with 53 to 56. indexE7
   * then jumps to 59, so no constant ending in 7 holds 57 or 58.
   */
  public static final int indexA7 = 53;

  /**
   * A single element, so only position 0 is valid. The same value opens idsC1, idsh2 and idsd4,
   * which are separate arrays.
   */
  public static final int[] idsb = new int[] {
      16842931
  };

  public static final int indexB = 7;

  public static final int indexB0 = 9;

  public static final int indexB2 = 7;

  /**
   * indexB3 and indexC3 are 0 and 1. The same 0-then-1 pair recurs in indexE3 and indexF3, and
   * again in indexI3 and indexJ3, where the count goes on to 2 at indexK3.
   */
  public static final int indexB3 = 0;

  public static final int indexB4 = 23;

  public static final int indexB6 = 2;

  public static final int indexB7 = 54;

  /**
   * One element. Its value also appears in idsp0, idsx1, idsy1, idsA1, idsy6 and idsR7, so a
   * search for it by value will find several arrays.
   */
  public static final int[] idsc = new int[] {
      16843071
  };

  public static final int indexC = 8;

  public static final int indexC0 = 10;

  public static final int indexC2 = 8;

  public static final int indexC3 = 1;

  public static final int indexC4 = 24;

  public static final int indexC6 = 3;

  public static final int indexC7 = 55;

  /**
   * Has length zero, so any index, including 0, throws ArrayIndexOutOfBoundsException, and a loop
   * over it runs no times. It is built by its own new expression and is a different object from
   * idsn.
   */
  public static final int[] idsd = new int[] {
      
  };

  /**
   * The bare constants indexA through indexF step from 6 to 11. Each equals the constant with
   * suffix 2 of the same letter, so indexD and indexD2 are both 9.
   */
  public static final int indexD = 9;

  public static final int indexD0 = 11;

  public static final int indexD2 = 9;

  public static final int indexD4 = 25;

  public static final int indexD6 = 4;

  public static final int indexD7 = 56;

  /**
   * Six elements, positions 0 to 5. Five of its values also occur in idsa, in the same relative
   * order; 2130968812 is the one that does not. Position 1 holds the same value in both arrays,
   * but position 2 does not.
   */
  public static final int[] idse = new int[] {
      2130968647, 2130968654, 2130968812, 2130969083, 2130969634, 2130969780
  };

  public static final int indexE = 10;

  public static final int indexE0 = 12;

  public static final int indexE2 = 10;

  public static final int indexE3 = 0;

  public static final int indexE4 = 26;

  public static final int indexE6 = 5;

  /**
   * indexE7 holds 59, two above indexD7's 56. Code that assumes these constants advance by one per
   * letter gets the wrong value from here on.
   */
  public static final int indexE7 = 59;

  /**
   * Two elements, so only positions 0 and 1 are valid.
   */
  public static final int[] idsf = new int[] {
      2130968994, 2130969129
  };

  public static final int indexF = 11;

  public static final int indexF0 = 13;

  public static final int indexF2 = 11;

  public static final int indexF3 = 1;

  public static final int indexF4 = 27;

  public static final int indexF6 = 6;

  public static final int indexF7 = 60;

  /**
   * Eight elements, positions 0 to 7. Its first value, 16842994, is also the middle element of
   * both idsG5 and idsY7.
   */
  public static final int[] idsg = new int[] {
      16842994, 2130968713, 2130968716, 2130969258, 2130969259, 2130969412, 2130969566, 2130969583
  };

  public static final int indexG0 = 14;

  public static final int indexG2 = 12;

  public static final int indexG4 = 30;

  public static final int indexG6 = 7;

  public static final int indexG7 = 61;

  /**
   * Holds the same six values in the same order as idsB5, but as a separate array. A write to
   * idsh[0] leaves idsB5[0] unchanged, and idsh == idsB5 is false.
   */
  public static final int[] idsh = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  /**
   * From indexH (1) the bare uppercase constants count up to indexO (8). indexS restarts at 0, and
   * indexS to indexZ run from 0 to 7, so indexA, indexM and indexY all hold 6.
   */
  public static final int indexH = 1;

  public static final int indexH0 = 15;

  public static final int indexH2 = 13;

  public static final int indexH4 = 31;

  public static final int indexH6 = 8;

  public static final int indexH7 = 62;

  /**
   * Two elements. Its second value, 16843161, is the first element of idsj and the only element of
   * idsC5.
   */
  public static final int[] idsi = new int[] {
      16842960, 16843161
  };

  public static final int indexI = 2;

  public static final int indexI0 = 16;

  /**
   * indexI1 and indexJ1 give 0 and 1. indexM1 and indexR1 are also 0, and indexS1 and indexT1 give
   * 1 and 2, so the same number recurs under several letters.
   */
  public static final int indexI1 = 0;

  public static final int indexI2 = 14;

  public static final int indexI3 = 0;

  public static final int indexI4 = 32;

  /**
   * indexI5 through indexZ5 climb by one per letter, from 0 here to 17 at indexZ5.
   */
  public static final int indexI5 = 0;

  public static final int indexI6 = 9;

  public static final int indexI7 = 63;

  /**
   * Four elements, positions 0 to 3. It starts with the value that ends idsi.
   */
  public static final int[] idsj = new int[] {
      16843161, 16843849, 16843850, 16843851
  };

  public static final int indexJ = 3;

  public static final int indexJ0 = 17;

  public static final int indexJ1 = 1;

  public static final int indexJ2 = 15;

  public static final int indexJ3 = 1;

  public static final int indexJ4 = 33;

  public static final int indexJ5 = 1;

  public static final int indexJ6 = 10;

  public static final int indexJ7 = 64;

  /**
   * Eight elements. The three smaller values come first, then five larger ones, including
   * 2130968970, which idsa also holds.
   */
  public static final int[] idsk = new int[] {
      16842964, 16843919, 16844096, 2130968970, 2130968995, 2130969248, 2130969249, 2130969619
  };

  public static final int indexK = 4;

  public static final int indexK0 = 18;

  public static final int indexK2 = 16;

  public static final int indexK3 = 2;

  public static final int indexK4 = 34;

  public static final int indexK5 = 2;

  public static final int indexK6 = 11;

  public static final int indexK7 = 65;

  /**
   * Four elements, so valid positions are 0 to 3.
   */
  public static final int[] idsl = new int[] {
      2130969610, 2130969611, 2130969615, 2130969616
  };

  public static final int indexL = 5;

  public static final int indexL0 = 19;

  /**
   * Repeats indexL0's 19. indexM2 and indexM0 both hold 20, and indexN2 and indexN0 both hold 21.
   * After indexK2 at 16, the constants ending in 2 skip 17 and 18.
   */
  public static final int indexL2 = 19;

  public static final int indexL5 = 3;

  public static final int indexL6 = 12;

  public static final int indexL7 = 66;

  /**
   * Three elements, positions 0 to 2.
   */
  public static final int[] idsm = new int[] {
      2130969244, 2130969245, 2130969246
  };

  public static final int indexM = 6;

  public static final int indexM0 = 20;

  public static final int indexM1 = 0;

  public static final int indexM2 = 20;

  public static final int indexM3 = 0;

  public static final int indexM5 = 4;

  public static final int indexM6 = 13;

  /**
   * Empty like idsd. The two are distinct objects, so idsn == idsd is false even though both have
   * length 0 and neither accepts any index.
   */
  public static final int[] idsn = new int[] {
      
  };

  public static final int indexN = 7;

  public static final int indexN0 = 21;

  public static final int indexN2 = 21;

  public static final int indexN3 = 1;

  public static final int indexN5 = 5;

  public static final int indexN6 = 14;

  /**
   * The constants ending in 7 start here at 0. indexO7 and indexP7 follow with 1 and 2, and the
   * count resumes at indexa7 with 27.
   */
  public static final int indexN7 = 0;

  /**
   * Four elements, positions 0 to 3.
   */
  public static final int[] idso = new int[] {
      16843033, 2130969601, 2130969764, 2130969765
  };

  public static final int indexO = 8;

  public static final int indexO0 = 22;

  public static final int indexO3 = 2;

  public static final int indexO5 = 6;

  public static final int indexO6 = 15;

  public static final int indexO7 = 1;

  /**
   * Four elements. Its first value, 16843074, is also the third element of idsE5.
   */
  public static final int[] idsp = new int[] {
      16843074, 2130969759, 2130969760, 2130969761
  };

  public static final int indexP0 = 23;

  /**
   * indexP2, indexQ2 and indexR2 start a fresh 0, 1, 2 count. indexT2 through indexW2 then run
   * from 1 to 4, so indexQ2 and indexT2 both hold 1, and indexR2 and indexU2 both hold 2.
   */
  public static final int indexP2 = 0;

  public static final int indexP5 = 7;

  public static final int indexP6 = 16;

  public static final int indexP7 = 2;

  /**
   * Seven elements. Its first value, 16842804, also opens idsr, idsr0, idsL3, idsM7 and idsR7.
   */
  public static final int[] idsq = new int[] {
      16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };

  public static final int indexQ0 = 24;

  public static final int indexQ2 = 1;

  public static final int indexQ5 = 8;

  public static final int indexQ6 = 17;

  /**
   * Twenty-two elements, so valid positions are 0 to 21. It shares only its first value with idsq,
   * so position 1 differs between the two.
   */
  public static final int[] idsr = new int[] {
      16842804, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968951, 2130968952, 2130968953, 2130968954, 2130968956, 2130968957, 2130968958, 2130968959, 2130968974, 2130969026, 2130969062, 2130969071, 2130969173, 2130969251, 2130969676, 2130969732
  };

  public static final int indexR0 = 25;

  public static final int indexR1 = 0;

  public static final int indexR2 = 2;

  public static final int indexR4 = 0;

  public static final int indexR5 = 9;

  public static final int indexR6 = 18;

  /**
   * Holds more than a hundred values. It includes 2130969098, which idsa also holds. A value's
   * position differs between the two arrays, so an index that fits one cannot be assumed to fit
   * the other.
   */
  public static final int[] idss = new int[] {
      16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968617, 2130968618, 2130968619, 2130968620, 2130968638, 2130968685, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968718, 2130968719, 2130968745, 2130968756, 2130968825, 2130968826, 2130968827, 2130968829, 2130968830, 2130968831, 2130968832, 2130968850, 2130968852, 2130968863, 2130968891, 2130968935, 2130968936, 2130968937, 2130968941, 2130968946, 2130968963, 2130968964, 2130968967, 2130968968, 2130968969, 2130969098, 2130969116, 2130969254, 2130969255, 2130969256, 2130969257, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969441, 2130969442, 2130969443, 2130969484, 2130969486, 2130969501, 2130969503, 2130969504, 2130969505, 2130969540, 2130969541, 2130969542, 2130969543, 2130969593, 2130969594, 2130969642, 2130969699, 2130969701, 2130969702, 2130969703, 2130969705, 2130969706, 2130969707, 2130969708, 2130969720, 2130969721, 2130969783, 2130969784, 2130969786, 2130969787, 2130969826, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850
  };

  public static final int indexS = 0;

  public static final int indexS0 = 26;

  public static final int indexS1 = 1;

  public static final int indexS5 = 10;

  public static final int indexS6 = 19;

  /**
   * Twelve elements, positions 0 to 11.
   */
  public static final int[] idst = new int[] {
      2130968648, 2130968658, 2130968659, 2130968661, 2130968662, 2130968663, 2130969100, 2130969101, 2130969339, 2130969422, 2130969824, 2130969825
  };

  public static final int indexT = 1;

  public static final int indexT0 = 27;

  public static final int indexT1 = 2;

  public static final int indexT2 = 1;

  public static final int indexT5 = 11;

  public static final int indexT6 = 20;

  /**
   * Nine elements, positions 0 to 8. Only the first value is from the smaller numeric range.
   */
  public static final int[] idsG = new int[] {
      16843065, 2130969088, 2130969124, 2130969353, 2130969559, 2130969561, 2130969796, 2130969799, 2130969804
  };

  public static final int indexU = 2;

  public static final int indexU0 = 28;

  public static final int indexU2 = 2;

  public static final int indexU5 = 12;

  public static final int indexU6 = 21;

  /**
   * Sixteen elements, positions 0 to 15. Its values 2130969434, 2130969436 and 2130969437 also
   * occur in idsR and idsZ1, at different positions in each.
   */
  public static final int[] idsP = new int[] {
      2130968656, 2130968970, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969091, 2130969349, 2130969415, 2130969434, 2130969436, 2130969437, 2130969518
  };

  public static final int indexV = 3;

  public static final int indexV0 = 29;

  public static final int indexV2 = 3;

  public static final int indexV5 = 13;

  public static final int indexV6 = 22;

  /**
   * Two elements, so only positions 0 and 1 are valid.
   */
  public static final int[] idsQ = new int[] {
      16843072, 2130969140
  };

  public static final int indexW = 4;

  public static final int indexW0 = 30;

  public static final int indexW2 = 4;

  public static final int indexW4 = 0;

  public static final int indexW5 = 14;

  public static final int indexW6 = 23;

  /**
   * Twenty-two elements. Positions 13 to 19 hold exactly the seven values of idsZ1 in the same
   * order. So a value at idsZ1[k] is found at idsR[k + 13]; for example, idsZ1[0] and idsR[13] are
   * both 2130969291.
   */
  public static final int[] idsR = new int[] {
      16843039, 16843040, 16843840, 2130968656, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968678, 2130968679, 2130968680, 2130969077, 2130969291, 2130969292, 2130969293, 2130969434, 2130969436, 2130969437, 2130969440, 2130969547, 2130969555
  };

  public static final int indexX = 5;

  public static final int indexX0 = 31;

  public static final int indexX2 = 6;

  public static final int indexX5 = 15;

  public static final int indexX6 = 24;

  public static final int indexY = 6;

  public static final int indexY0 = 32;

  public static final int indexY2 = 7;

  /**
   * Holds 0, as do indexR4 and indexW4. Several unrelated names share this value.
   */
  public static final int indexY4 = 0;

  public static final int indexY5 = 16;

  public static final int indexY6 = 25;

  public static final int indexZ = 7;

  public static final int indexZ0 = 33;

  public static final int indexZ2 = 8;

  public static final int indexZ5 = 17;

  public static final int indexZ6 = 26;

  /**
   * indexa0 through indexm0 run from 8 to 20, the same values as indexA0 through indexM0. indexs0
   * through indexz0 fill in 0 to 7.
   */
  public static final int indexa0 = 8;

  /**
   * indexa1 to indexd1 run from 34 to 37, carrying on from indexZ0's 33. indexe1 is 39, so 38
   * falls between them.
   */
  public static final int indexa1 = 34;

  public static final int indexa3 = 9;

  public static final int indexa6 = 18;

  /**
   * indexa7 through indexz7 run from 27 to 52, one per letter, and indexA7 continues at 53.
   */
  public static final int indexa7 = 27;

  public static final int indexb0 = 9;

  public static final int indexb1 = 35;

  /**
   * indexb5 through indexk5 count from 0 to 9, and indexp5 through indexy5 repeat that count. For
   * example, indexb5 and indexp5 both hold 0, and indexk5 and indexy5 both hold 9.
   */
  public static final int indexb5 = 0;

  public static final int indexb6 = 19;

  public static final int indexb7 = 28;

  public static final int indexc0 = 10;

  public static final int indexc1 = 36;

  /**
   * indexc3 through indexl3 count from 0 to 9. indexo3 restarts at 0, and that second run reaches
   * 4 at indexs3, jumps to 6 at indext3, and ends at 10 with indexx3.
   */
  public static final int indexc3 = 0;

  public static final int indexc5 = 1;

  public static final int indexc6 = 20;

  public static final int indexc7 = 29;

  public static final int indexd0 = 11;

  public static final int indexd1 = 37;

  public static final int indexd3 = 1;

  public static final int indexd5 = 2;

  public static final int indexd6 = 21;

  public static final int indexd7 = 30;

  public static final int indexe0 = 12;

  public static final int indexe1 = 39;

  public static final int indexe3 = 2;

  /**
   * indexe4 through indexz4 climb from 0 to 21, one per letter, and indexA4 carries the count on
   * at 22.
   */
  public static final int indexe4 = 0;

  public static final int indexe5 = 3;

  public static final int indexe6 = 22;

  public static final int indexe7 = 31;

  public static final int indexf0 = 13;

  public static final int indexf1 = 40;

  public static final int indexf3 = 3;

  public static final int indexf4 = 1;

  public static final int indexf5 = 4;

  public static final int indexf6 = 23;

  public static final int indexf7 = 32;

  public static final int indexg0 = 14;

  public static final int indexg1 = 41;

  public static final int indexg3 = 4;

  public static final int indexg4 = 2;

  public static final int indexg5 = 5;

  public static final int indexg6 = 24;

  public static final int indexg7 = 33;

  public static final int indexh0 = 15;

  public static final int indexh3 = 5;

  public static final int indexh4 = 3;

  public static final int indexh5 = 6;

  public static final int indexh6 = 25;

  public static final int indexh7 = 34;

  public static final int indexi0 = 16;

  public static final int indexi3 = 6;

  public static final int indexi4 = 4;

  public static final int indexi5 = 7;

  public static final int indexi7 = 35;

  public static final int indexj0 = 17;

  public static final int indexj1 = 0;

  public static final int indexj3 = 7;

  public static final int indexj4 = 5;

  public static final int indexj5 = 8;

  /**
   * indexj6 to indext6 run from 0 to 10. indexu6 then holds 12 and indexv6 holds 14, while indexx6
   * and indexz6 both drop back to 0.
   */
  public static final int indexj6 = 0;

  public static final int indexj7 = 36;

  public static final int indexk0 = 18;

  public static final int indexk1 = 1;

  public static final int indexk3 = 8;

  public static final int indexk4 = 6;

  public static final int indexk5 = 9;

  public static final int indexk6 = 1;

  public static final int indexk7 = 37;

  public static final int indexl0 = 19;

  public static final int indexl1 = 2;

  public static final int indexl3 = 9;

  public static final int indexl4 = 7;

  public static final int indexl6 = 2;

  public static final int indexl7 = 38;

  public static final int indexm0 = 20;

  public static final int indexm4 = 8;

  public static final int indexm6 = 3;

  public static final int indexm7 = 39;

  public static final int indexn1 = 0;

  /**
   * indexn2 through indexs2 count from 0 to 5, and indexu2 through indexz2 count from 0 to 5
   * again.
   */
  public static final int indexn2 = 0;

  public static final int indexn4 = 9;

  public static final int indexn6 = 4;

  public static final int indexn7 = 40;

  public static final int indexo1 = 1;

  public static final int indexo2 = 1;

  public static final int indexo3 = 0;

  public static final int indexo4 = 10;

  public static final int indexo6 = 5;

  public static final int indexo7 = 41;

  public static final int indexp2 = 2;

  public static final int indexp3 = 1;

  public static final int indexp4 = 11;

  public static final int indexp5 = 0;

  public static final int indexp6 = 6;

  public static final int indexp7 = 42;

  public static final int indexq1 = 0;

  public static final int indexq2 = 3;

  public static final int indexq3 = 2;

  public static final int indexq4 = 12;

  public static final int indexq5 = 1;

  public static final int indexq6 = 7;

  public static final int indexq7 = 43;

  public static final int indexr1 = 1;

  public static final int indexr2 = 4;

  public static final int indexr3 = 3;

  public static final int indexr4 = 13;

  public static final int indexr5 = 2;

  public static final int indexr6 = 8;

  public static final int indexr7 = 44;

  public static final int indexs0 = 0;

  public static final int indexs1 = 2;

  public static final int indexs2 = 5;

  public static final int indexs3 = 4;

  public static final int indexs4 = 14;

  public static final int indexs5 = 3;

  public static final int indexs6 = 9;

  public static final int indexs7 = 45;

  public static final int indext0 = 1;

  public static final int indext3 = 6;

  public static final int indext4 = 15;

  public static final int indext5 = 4;

  public static final int indext6 = 10;

  public static final int indext7 = 46;

  /**
   * indexu through indexz hold 0 to 5, the same values as indexS through indexX and as indexu2
   * through indexz2. For example, indexw, indexU and indexw2 are all 2.
   */
  public static final int indexu = 0;

  public static final int indexu0 = 2;

  public static final int indexu2 = 0;

  public static final int indexu3 = 7;

  public static final int indexu4 = 16;

  public static final int indexu5 = 5;

  public static final int indexu6 = 12;

  public static final int indexu7 = 47;

  public static final int indexv = 1;

  public static final int indexv0 = 3;

  public static final int indexv2 = 1;

  public static final int indexv3 = 8;

  public static final int indexv4 = 17;

  public static final int indexv5 = 6;

  public static final int indexv6 = 14;

  public static final int indexv7 = 48;

  public static final int indexw = 2;

  public static final int indexw0 = 4;

  public static final int indexw2 = 2;

  public static final int indexw3 = 9;

  public static final int indexw4 = 18;

  public static final int indexw5 = 7;

  public static final int indexw7 = 49;

  public static final int indexx = 3;

  public static final int indexx0 = 5;

  public static final int indexx2 = 3;

  public static final int indexx3 = 10;

  public static final int indexx4 = 19;

  public static final int indexx5 = 8;

  public static final int indexx6 = 0;

  public static final int indexx7 = 50;

  public static final int indexy = 4;

  public static final int indexy0 = 6;

  public static final int indexy2 = 4;

  public static final int indexy4 = 20;

  public static final int indexy5 = 9;

  public static final int indexy7 = 51;

  public static final int indexz = 5;

  public static final int indexz0 = 7;

  public static final int indexz2 = 5;

  public static final int indexz4 = 21;

  public static final int indexz6 = 0;

  public static final int indexz7 = 52;

  /**
   * One element, so only position 0 is valid.
   */
  public static final int[] idsn0 = new int[] {
      2130968621
  };

  public static final int[] idso0 = new int[] {
      2130969500, 2130969558
  };

  /**
   * Thirteen elements. Its last five values, 2130968882 to 2130968888 without 884 and 887, also
   * appear in idsl5, which includes those two. So positions in the two arrays line up only for the
   * first two shared values.
   */
  public static final int[] idsp0 = new int[] {
      16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728, 2130968882, 2130968883, 2130968885, 2130968886, 2130968888
  };

  public static final int[] idsq0 = new int[] {
      16843016, 2130968742, 2130968743, 2130968744
  };

  /**
   * Holds both 2130969547 and 2130969555, the two values that make up idsD3. That pair also
   * appears in idsK1, idst2, idsm3, idsd4, idsl5, idso5 and idsy6.
   */
  public static final int[] idsr0 = new int[] {
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968748, 2130968749, 2130968753, 2130968754, 2130968757, 2130968758, 2130968759, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968772, 2130968773, 2130968774, 2130968776, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968984, 2130969089, 2130969104, 2130969108, 2130969522, 2130969547, 2130969555, 2130969563, 2130969722, 2130969738
  };

  /**
   * Seven elements. Its last two, 2130969544 and 2130969585, are also the last two elements of
   * idsO2.
   */
  public static final int[] idsh1 = new int[] {
      2130968747, 2130968768, 2130968769, 2130968770, 2130969544, 2130969584, 2130969585
  };

  public static final int[] idsi1 = new int[] {
      2130969125, 2130969127, 2130969128
  };

  public static final int[] idsm1 = new int[] {
      2130968801, 2130968804
  };

  /**
   * Three elements. Its middle value, 2130969322, is the only element of idsQ4.
   */
  public static final int[] idsp1 = new int[] {
      2130968802, 2130969322, 2130969545
  };

  /**
   * Twenty-four elements, positions 0 to 23. Eight of them, 2130968997 through 2130969004, are
   * consecutive values.
   */
  public static final int[] idst1 = new int[] {
      2130968816, 2130968817, 2130968818, 2130968889, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969011, 2130969073, 2130969342, 2130969530, 2130969532, 2130969620, 2130969766, 2130969768, 2130969769, 2130969776, 2130969779, 2130969782
  };

  public static final int[] idsu1 = new int[] {
      2130969182, 2130969183
  };

  /**
   * Five elements. Its first value, 16843173, also opens idsX1 and sits at position 2 of idsa4.
   */
  public static final int[] idsv1 = new int[] {
      16843173, 16843551, 16844359, 2130968622, 2130969169
  };

  /**
   * Four elements. Its first two values, 16843015 and 2130968710, also open idsn3.
   */
  public static final int[] idsw1 = new int[] {
      16843015, 2130968710, 2130968720, 2130968721
  };

  /**
   * A long array that starts with 16842948, like idsy1, idsA1, idsf2 and idsU4. It holds
   * 2130969202 and 2130969225, which idsA1's otherwise matching run leaves out. So positions after
   * those values differ by one or two between the two arrays.
   */
  public static final int[] idsx1 = new int[] {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968626, 2130968667, 2130968668, 2130968669, 2130968741, 2130968871, 2130968872, 2130968950, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969079, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969242, 2130969247, 2130969403, 2130969404, 2130969449, 2130969474, 2130969482, 2130969495, 2130969496, 2130969497, 2130969807, 2130969809, 2130969811, 2130969831
  };

  /**
   * Another long array starting with 16842948. Its mix of smaller values differs from idsx1's, so
   * even where the larger values match, their positions do not.
   */
  public static final int[] idsy1 = new int[] {
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968667, 2130968668, 2130968669, 2130968741, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968868, 2130968871, 2130968872, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969079, 2130969176, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969242, 2130969243, 2130969247
  };

  /**
   * Two elements, so only positions 0 and 1 are valid.
   */
  public static final int[] idsz1 = new int[] {
      2130968874, 2130969478
  };

  /**
   * Starts like idsx1 but adds 16843189 and 16843190 and leaves out 2130969202 and 2130969225. Its
   * length and element positions therefore differ from idsx1 even though most values are shared.
   */
  public static final int[] idsA1 = new int[] {
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968625, 2130968626, 2130968667, 2130968668, 2130968669, 2130968741, 2130968867, 2130968871, 2130968872, 2130968934, 2130968950, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969079, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969226, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969242, 2130969247, 2130969403, 2130969404, 2130969449, 2130969474, 2130969482, 2130969497, 2130969809, 2130969811
  };

  public static final int[] idsB1 = new int[] {
      2130969168, 2130969618
  };

  /**
   * Seven elements. It starts with idsb's single value, so idsb[0] == idsC1[0].
   */
  public static final int[] idsC1 = new int[] {
      16842931, 2130969179, 2130969180, 2130969181, 2130969230, 2130969240, 2130969241
  };

  /**
   * Eleven elements, positions 0 to 10. Six consecutive values run from 2130968914 to 2130968919.
   */
  public static final int[] idsD1 = new int[] {
      2130968636, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968921, 2130968922, 2130968923, 2130969351
  };

  public static final int[] idsE1 = new int[] {
      2130968634, 2130968635, 2130968664, 2130968824, 2130968955, 2130969076, 2130969592, 2130969744
  };

  /**
   * A single element, 2130968970, a value that also appears in idsa, idsk and several other
   * arrays.
   */
  public static final int[] idsF1 = new int[] {
      2130968970
  };

  public static final int[] idsG1 = new int[] {
      2130968815, 2130968970, 2130969005, 2130969089, 2130969563, 2130969577
  };

  /**
   * Two elements. Its first value is the only element of idsL1.
   */
  public static final int[] idsH1 = new int[] {
      2130968670, 2130968671
  };

  public static final int[] idsK1 = new int[] {
      16842766, 2130968656, 2130968657, 2130968684, 2130968970, 2130968984, 2130969019, 2130969020, 2130969089, 2130969102, 2130969341, 2130969491, 2130969522, 2130969547, 2130969555, 2130969563, 2130969819
  };

  public static final int[] idsL1 = new int[] {
      2130968670
  };

  public static final int[] idsN1 = new int[] {
      2130969157, 2130969252
  };

  /**
   * Seven consecutive values, from 2130969063 to 2130969069, so element k equals 2130969063 + k
   * for k from 0 to 6.
   */
  public static final int[] idsO1 = new int[] {
      2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069
  };

  public static final int[] idsP1 = new int[] {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969061, 2130969070, 2130969071, 2130969072, 2130969816
  };

  public static final int[] idsQ1 = new int[] {
      16843017, 16843264, 2130969074
  };

  /**
   * Three elements. idsV1 holds the first and third of them, so 16842961 sits at position 2 here
   * but at position 1 in idsV1.
   */
  public static final int[] idsU1 = new int[] {
      16842755, 16842960, 16842961
  };

  public static final int[] idsV1 = new int[] {
      16842755, 16842961
  };

  /**
   * Twelve elements. The last four, 16844048 to 16844051, are consecutive.
   */
  public static final int[] idsW1 = new int[] {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
  };

  public static final int[] idsX1 = new int[] {
      16843173, 16844052
  };

  public static final int[] idsY1 = new int[] {
      2130968624, 2130968681, 2130968703, 2130968890, 2130968911, 2130969117, 2130969118, 2130969119, 2130969120, 2130969432, 2130969524, 2130969525, 2130969526, 2130969834
  };

  public static final int[] idsZ1 = new int[] {
      2130969291, 2130969292, 2130969293, 2130969434, 2130969436, 2130969437, 2130969440
  };

  /**
   * Nineteen elements. The first ten, 16843551 to 16843560, are consecutive, and idsb2 and idsd2
   * keep only 16843551 and 16843554 onward from that run.
   */
  public static final int[] idsa2 = new int[] {
      16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968913, 2130969075, 2130969403, 2130969405, 2130969807, 2130969809, 2130969811
  };

  /**
   * Twenty-one elements. The first sixteen match idsd2 value for value, but position 16 holds
   * 2130969836 here and 2130969835 in idsd2. After that, the tail runs 2130969836 to 2130969840
   * here against 2130969835 to 2130969839 there.
   */
  public static final int[] idsb2 = new int[] {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968913, 2130969075, 2130969403, 2130969405, 2130969809, 2130969811, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840
  };

  /**
   * Twelve elements, positions 0 to 11.
   */
  public static final int[] idsc2 = new int[] {
      2130968913, 2130968950, 2130969075, 2130969166, 2130969405, 2130969449, 2130969451, 2130969452, 2130969453, 2130969454, 2130969586, 2130969809
  };

  /**
   * Twenty-one elements. See idsb2, whose tail is the same consecutive run moved up by one value.
   */
  public static final int[] idsd2 = new int[] {
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968913, 2130969075, 2130969403, 2130969405, 2130969809, 2130969811, 2130969835, 2130969836, 2130969837, 2130969838, 2130969839
  };

  public static final int[] idse2 = new int[] {
      2130969075, 2130969405, 2130969406, 2130969407, 2130969424, 2130969426, 2130969427, 2130969813, 2130969814, 2130969815, 2130969828, 2130969829, 2130969830
  };

  /**
   * A long array starting with 16842948. Its run from 2130969184 skips 2130969218, which idsx1
   * includes.
   */
  public static final int[] idsf2 = new int[] {
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968667, 2130968668, 2130968669, 2130968741, 2130968871, 2130968872, 2130969079, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969242, 2130969247, 2130969340, 2130969344, 2130969352, 2130969356
  };

  public static final int[] idsg2 = new int[] {
      16842927, 16842948, 16843046, 16843047, 16843048, 2130968939, 2130968944, 2130969345, 2130969562
  };

  public static final int[] idsh2 = new int[] {
      16842931, 16842996, 16842997, 16843137
  };

  public static final int[] idsi2 = new int[] {
      2130969122, 2130969126
  };

  public static final int[] idsj2 = new int[] {
      16843436, 16843437
  };

  /**
   * Four consecutive values, 2130968649 to 2130968652.
   */
  public static final int[] idsk2 = new int[] {
      2130968649, 2130968650, 2130968651, 2130968652
  };

  /**
   * Six consecutive values, from 2130969294 to 2130969299, so element k is 2130969294 + k.
   */
  public static final int[] idsl2 = new int[] {
      2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299
  };

  public static final int[] idsm2 = new int[] {
      16843296, 16843916, 2130969579, 2130969580, 2130969581, 2130969582
  };

  /**
   * Twenty-two elements. Its values 16843191 to 16843194 also open idsb3 and sit at positions 1 to
   * 4 here.
   */
  public static final int[] idst2 = new int[] {
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657, 2130968899, 2130968970, 2130969103, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110, 2130969522, 2130969547, 2130969555, 2130969621, 2130969622, 2130969781
  };

  public static final int[] idsO2 = new int[] {
      2130968746, 2130969544, 2130969585
  };

  public static final int[] idsS2 = new int[] {
      16843277, 2130968924, 2130968925, 2130968926, 2130968927, 2130969421, 2130969502, 2130969851, 2130969852, 2130969853
  };

  public static final int[] idsb3 = new int[] {
      16843191, 16843192, 16843193, 16843194, 2130969138, 2130969150, 2130969151, 2130969158, 2130969159, 2130969163
  };

  /**
   * Thirteen elements, positions 0 to 12.
   */
  public static final int[] idsm3 = new int[] {
      16843237, 2130968725, 2130968748, 2130968750, 2130968751, 2130968752, 2130968753, 2130969522, 2130969547, 2130969555, 2130969612, 2130969621, 2130969622
  };

  public static final int[] idsn3 = new int[] {
      16843015, 2130968710, 2130968712, 2130968714, 2130968715, 2130968720, 2130968740, 2130968755, 2130968985, 2130968991, 2130969820
  };

  public static final int[] idsy3 = new int[] {
      2130969613, 2130969614
  };

  public static final int[] idsz3 = new int[] {
      2130968940, 2130968942, 2130968943, 2130968945, 2130969174
  };

  public static final int[] idsA3 = new int[] {
      2130968720, 2130969820
  };

  public static final int[] idsD3 = new int[] {
      2130969547, 2130969555
  };

  public static final int[] idsG3 = new int[] {
      2130969747, 2130969748, 2130969749, 2130969800, 2130969801, 2130969802
  };

  /**
   * Three elements. Its last two match the last two of idsL3; only position 0 differs between
   * them.
   */
  public static final int[] idsH3 = new int[] {
      16843958, 16844159, 2130969251
  };

  public static final int[] idsL3 = new int[] {
      16842804, 16844159, 2130969251
  };

  public static final int[] idsP3 = new int[] {
      2130968803, 2130969167
  };

  public static final int[] idsQ3 = new int[] {
      2130969270, 2130969272, 2130969415, 2130969631, 2130969767
  };

  public static final int[] idsR3 = new int[] {
      16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };

  public static final int[] idsS3 = new int[] {
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968623, 2130968875, 2130969109, 2130969110, 2130969423, 2130969560, 2130969789
  };

  public static final int[] idsT3 = new int[] {
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969490, 2130969624
  };

  /**
   * Six consecutive values, from 2130969357 to 2130969362.
   */
  public static final int[] idsU3 = new int[] {
      2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362
  };

  public static final int[] idsV3 = new int[] {
      2130968625, 2130968626, 2130968950, 2130969402, 2130969404, 2130969449, 2130969495, 2130969496, 2130969497, 2130969809
  };

  public static final int[] idsW3 = new int[] {
      2130969425, 2130969428
  };

  public static final int[] idsX3 = new int[] {
      2130968632, 2130968912, 2130969176, 2130969363, 2130969403, 2130969564
  };

  public static final int[] idsY3 = new int[] {
      2130968928, 2130969177
  };

  /**
   * Three consecutive values, from 2130969673 to 2130969675.
   */
  public static final int[] idsZ3 = new int[] {
      2130969673, 2130969674, 2130969675
  };

  public static final int[] idsa4 = new int[] {
      16843093, 16843097, 16843173, 2130969290, 2130969547
  };

  public static final int[] idsb4 = new int[] {
      2130968656, 2130968970, 2130969136, 2130969137, 2130969142, 2130969143, 2130969147, 2130969148, 2130969149, 2130969161, 2130969162, 2130969163, 2130969172, 2130969348
  };

  public static final int[] idsc4 = new int[] {
      2130969082, 2130969145, 2130969350, 2130969434, 2130969440
  };

  public static final int[] idsd4 = new int[] {
      16842931, 16842964, 16842973, 16843039, 2130968687, 2130968942, 2130968943, 2130968961, 2130968970, 2130969082, 2130969137, 2130969139, 2130969141, 2130969142, 2130969143, 2130969144, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969160, 2130969163, 2130969164, 2130969348, 2130969547, 2130969555, 2130969625, 2130969626, 2130969627, 2130969628, 2130969790
  };

  public static final int[] idsL4 = new int[] {
      2130968800, 2130969672
  };

  public static final int[] idsM4 = new int[] {
      2130968637, 2130968947, 2130968948, 2130968949, 2130969250, 2130969336, 2130969343, 2130969408, 2130969419, 2130969430, 2130969523, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969791, 2130969792, 2130969793
  };

  /**
   * Three elements. Its first value, 16843126, is also at position 1 of idsz5.
   */
  public static final int[] idsN4 = new int[] {
      16843126, 16843465, 2130969431
  };

  public static final int[] idsO4 = new int[] {
      2130969609
  };

  public static final int[] idsP4 = new int[] {
      16842972, 16843551, 2130969218, 2130969403, 2130969831
  };

  public static final int[] idsQ4 = new int[] {
      2130969322
  };

  public static final int[] idsS4 = new int[] {
      2130969354, 2130969823
  };

  public static final int[] idsT4 = new int[] {
      2130969433, 2130969439
  };

  public static final int[] idsU4 = new int[] {
      16842948, 16842987, 16842993, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969178, 2130969521, 2130969591, 2130969602
  };

  public static final int[] idsV4 = new int[] {
      2130969130
  };

  public static final int[] idsX4 = new int[] {
      2130968677
  };

  public static final int[] idsZ4 = new int[] {
      16842970, 16843039, 16843296, 16843364, 2130968805, 2130968866, 2130968929, 2130969078, 2130969111, 2130969175, 2130969498, 2130969499, 2130969538, 2130969539, 2130969629, 2130969638, 2130969832
  };

  /**
   * Ten elements, positions 0 to 9. 2130968899 is not among them, so the run breaks after
   * 2130968898.
   */
  public static final int[] idsa5 = new int[] {
      2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904
  };

  /**
   * Eleven elements. Its first seven run from 2130968882 to 2130968888 without a gap, followed by
   * four more values.
   */
  public static final int[] idsl5 = new int[] {
      2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130969547, 2130969555, 2130969621, 2130969622
  };

  public static final int[] idsm5 = new int[] {
      16842766, 16842788, 16843078, 16843486, 16843487, 2130969080, 2130969081, 2130969170, 2130969171, 2130969745, 2130969746, 2130969750, 2130969751, 2130969752, 2130969756, 2130969757, 2130969758, 2130969762, 2130969796, 2130969797, 2130969798, 2130969803
  };

  public static final int[] idsn5 = new int[] {
      2130969588, 2130969589, 2130969590
  };

  public static final int[] idso5 = new int[] {
      16843039, 2130968612, 2130968627, 2130968653, 2130968656, 2130968657, 2130968970, 2130969337, 2130969547, 2130969555
  };

  public static final int[] idsz5 = new int[] {
      16842930, 16843126, 16843131, 16843362, 2130969485
  };

  public static final int[] idsA5 = new int[] {
      16842960, 2130968873
  };

  /**
   * Same values and order as idsh, but a separate object, so each can be written without affecting
   * the other.
   */
  public static final int[] idsB5 = new int[] {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };

  /**
   * A single element, 16843161, the same value that closes idsi and opens idsj.
   */
  public static final int[] idsC5 = new int[] {
      16843161
  };

  public static final int[] idsD5 = new int[] {
      2130968930
  };

  public static final int[] idsE5 = new int[] {
      16843044, 16843045, 16843074, 2130969565, 2130969595, 2130969640, 2130969641, 2130969643, 2130969753, 2130969754, 2130969755, 2130969795, 2130969805, 2130969806
  };

  public static final int[] idsF5 = new int[] {
      2130969820
  };

  public static final int[] idsG5 = new int[] {
      16842754, 16842994, 16843087
  };

  /**
   * Values rise by one from 2130969644 to 2130969665, then come 2130969667 and 2130969669 to
   * 2130969671. That gives 26 elements, not the 28 the span would hold, so valid positions are 0
   * to 25.
   */
  public static final int[] idsH5 = new int[] {
      2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969667, 2130969669, 2130969670, 2130969671
  };

  public static final int[] idsi6 = new int[] {
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969062, 2130969071, 2130969676, 2130969732
  };

  public static final int[] idsw6 = new int[] {
      2130969727
  };

  public static final int[] idsy6 = new int[] {
      16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968992, 2130968993, 2130968996, 2130969084, 2130969085, 2130969086, 2130969087, 2130969094, 2130969095, 2130969096, 2130969097, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969475, 2130969476, 2130969477, 2130969487, 2130969488, 2130969489, 2130969547, 2130969555, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969635, 2130969636, 2130969637
  };

  public static final int[] idsM7 = new int[] {
      16842804, 2130968982, 2130968983
  };

  public static final int[] idsQ7 = new int[] {
      16842927, 16843072, 2130968711, 2130968813, 2130968814, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130969269, 2130969271, 2130969338, 2130969348, 2130969413, 2130969414, 2130969485, 2130969630, 2130969632, 2130969633, 2130969766, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969777, 2130969778
  };

  public static final int[] idsR7 = new int[] {
      16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968656
  };

  /**
   * Twelve elements. It starts at 16843552 where idsa2 starts at 16843551, so the shared values
   * sit one position earlier here.
   */
  public static final int[] idsS7 = new int[] {
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969807
  };

  public static final int[] idsT7 = new int[] {
      16842960, 2130968644, 2130968869, 2130968870, 2130968965, 2130969177, 2130969400, 2130969449, 2130969603, 2130969808, 2130969810
  };

  public static final int[] idsU7 = new int[] {
      2130968873, 2130969514, 2130969515, 2130969516, 2130969517
  };

  public static final int[] idsV7 = new int[] {
      16842752, 16842970, 2130969435, 2130969438, 2130969743
  };

  public static final int[] idsW7 = new int[] {
      16842964, 2130968656, 2130968657
  };

  /**
   * A single element, 16842948, the value that opens idsx1, idsy1, idsA1, idsf2 and idsU4 and
   * appears inside idsg2.
   */
  public static final int[] idsX7 = new int[] {
      16842948
  };

  /**
   * Three elements. Its middle value, 16842994, is also the first element of idsg.
   */
  public static final int[] idsY7 = new int[] {
      16842960, 16842994, 16842995
  };
}
