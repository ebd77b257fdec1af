package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class FunctionBase {
    private static char gridWidth = '\u0003';
    private static char[] gridTable = {};

    public static <T> T getArgument(List<Object> arguments, int index, Class<T> clazz) {
        Object argument = arguments.get(index);
        if (argument != null && !clazz.isAssignableFrom(argument.getClass())) {
            throw new ClassCastException(decodePairs(12 - TextUtils.indexOf("", "", 0), (byte) (76 - TextUtils.indexOf("", '0')), "").intern() + argument.getClass().getName() + decodePairs(TextUtils.indexOf("", "", 0) + 4, (byte) (TextUtils.getTrimmedLength("") + 92), "").intern() + clazz.getName());
        }
        return (T) argument;
    }

    protected static <T> boolean isArgumentOfType(List<Object> arguments, int index, Class<T> clazz) {
        Object argument = arguments.get(index);
        if (argument != null && !clazz.isAssignableFrom(argument.getClass())) {
            return false;
        }
        return true;
    }

    protected static List<Object> argumentsFrom(List<Object> arguments, int index) {
        List<Object> newList = new ArrayList<>();
        if (arguments.size() > index && (isArgumentOfType(arguments, index, List.class))) {
            return getArgument(arguments, index, List.class);
        }
        return newList;
    }

    // Decodes an obfuscated string constant two characters at a time using a square character grid.
    private static String decodePairs(int length, byte shift, String chars) {
        char[] charValues = chars != null ? chars.toCharArray() : null;
        String result;
        synchronized (PairCipher.lock) {
            char[] table = gridTable;
            char width = gridWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (charValues[length] - shift);
            }
            if (length > 1) {
                PairCipher.index = 0;
                while (PairCipher.index < length) {
                    PairCipher.first = charValues[PairCipher.index];
                    PairCipher.second = charValues[PairCipher.index + 1];
                    if (PairCipher.first == PairCipher.second) {
                        decoded[PairCipher.index] = (char) (PairCipher.first - shift);
                        decoded[PairCipher.index + 1] = (char) (PairCipher.second - shift);
                    } else {
                        PairCipher.firstRow = PairCipher.first / width;
                        PairCipher.firstColumn = PairCipher.first % width;
                        PairCipher.secondRow = PairCipher.second / width;
                        PairCipher.secondColumn = PairCipher.second % width;
                        if (PairCipher.firstColumn == PairCipher.secondColumn) {
                            PairCipher.firstRow = (PairCipher.firstRow + width - 1) % width;
                            PairCipher.secondRow = (PairCipher.secondRow + width - 1) % width;
                            int firstPosition = PairCipher.firstRow * width + PairCipher.firstColumn;
                            int secondPosition = PairCipher.secondRow * width + PairCipher.secondColumn;
                            decoded[PairCipher.index] = table[firstPosition];
                            decoded[PairCipher.index + 1] = table[secondPosition];
                        } else if (PairCipher.firstRow == PairCipher.secondRow) {
                            PairCipher.firstColumn = (PairCipher.firstColumn + width - 1) % width;
                            PairCipher.secondColumn = (PairCipher.secondColumn + width - 1) % width;
                            int firstPosition = PairCipher.firstRow * width + PairCipher.firstColumn;
                            int secondPosition = PairCipher.secondRow * width + PairCipher.secondColumn;
                            decoded[PairCipher.index] = table[firstPosition];
                            decoded[PairCipher.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = PairCipher.firstRow * width + PairCipher.secondColumn;
                            int secondPosition = PairCipher.secondRow * width + PairCipher.firstColumn;
                            decoded[PairCipher.index] = table[firstPosition];
                            decoded[PairCipher.index + 1] = table[secondPosition];
                        }
                    }
                    PairCipher.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
