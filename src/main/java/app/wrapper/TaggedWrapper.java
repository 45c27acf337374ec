/*
 * Bundles many unrelated callback and adapter behaviours into one class: the tag picks the
 * behaviour and the untyped value field holds the object it works on, which methods cast to the
 * type they need. The constructors set tag and value together, so a method only works on an
 * instance built with a value of the type it casts to. The largest path decodes a QR symbol.
 * decodeQrCode(BitMatrix, EnumMap) builds a parser and calls the parser overload, which unmasks
 * the matrix, reads codewords and regroups them into blocks. It corrects each block through
 * correctErrors on a nested wrapper whose value is a Galois field, then parses the segments into a
 * DecoderResult. Other members check work constraints, attach window layout listeners by
 * reflection, collect header lines into a multimap, read from a stream, measure views for a layout
 * manager, route menu callbacks and forward load, audio and install events.
 */
package app.wrapper;

import qrblocks.EcBlocks;

import recycler.EcBlock;
import recycler.Host;
import recycler.LayoutManager;
import recycler.LayoutParams;

import media.Entry;
import media.Typeface;

import support.GfPoly;
import support.HeaderMap;

import loaders.AssetLoader;
import loaders.Provider;

import logging.Logger;

import android.app.Activity;
import android.content.ClipData;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.meizu.cloud.pushinternal.DebugLogger;
import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.xiaomi.push.service.F_2;
import com.xiaomi.push.service.n0_2;

import constraints.ConstraintController;
import constraints.NetworkTracker;
import constraints.SimpleTracker;
import constraints.StorageTracker;

import delegate.DelegateImpl;
import delegate.PanelState;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import menu.MenuBuilder;
import menu.MenuCallback;
import menu.SubMenu;

import menuimpl.ProfileSet;

import util.Logs;

import org.json.JSONException;
import org.json.JSONObject;

import collect.Multimap;
import collect.ValueCollection;
import collect.ValueList;

import scanresult.DecoderResult;

import source.DataSpec;

import windowlayout.Invocation;
import windowlayout.Registration;

import work.Slot;
import work.Trackers;
import work.WorkSpec;

/**
 * The tag only drives branching in onOpenSubMenu, onMenuClosed and toString; every other method
 * relies on value having the runtime type it casts to, and a mismatch throws ClassCastException.
 */
public final class TaggedWrapper
        implements RegisterStatusHolder, Host, events.Callback, bridge.Bridge, listeners.Listener, present.Presenter,
        Provider, loaders.Callback, streams.Wrapper, actions.Action, sessions.Listener, holders.Holder, MenuCallback,
        loading.Callbacks {

    // Selects which of the merged behaviours this instance provides.
    public int tag;
    /**
     * Its type depends on the constructor used: a List of ConstraintController for tag 18, a
     * HeaderMap for unlisted int kinds, a tag 3 wrapper around the QR field for kind 13, a
     * ContentInfo for tag 7. Nothing checks it before a cast.
     */
    public Object value;

    /**
     * Pairs any tag with any value without checking that they match; the QR field wrapper of kind
     * 13 is built through here with tag 3.
     */
    public TaggedWrapper(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    /**
     * Returns true only when no controller in value both applies to the work spec and reports its
     * tracker's current state as constraining; an empty list gives true. All blocking controllers
     * are gathered first, so the debug line can name every one of them.
     */
    public boolean allConstraintsMet(WorkSpec workSpec) {
        // value must be the controller list built by the Trackers constructor.
        List list = (List) value;
        ArrayList constrained = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ConstraintController constraintController = (ConstraintController) next;
            // hasConstraint is checked first, so a tracker's state is only read for controllers
            // that apply to this spec; getState is read at call time, so the same spec can pass
            // now and fail later.
            if (constraintController.hasConstraint(workSpec) && constraintController.isConstrained(constraintController.tracker.getState())) {
                constrained.add(next);
            }
        }
        if (!constrained.isEmpty()) {
            // Logged only when at least one controller blocks, naming the work id and the joined
            // controllers.
            Logger.get().debug(workutil.LogTags.TAG, "Work " + workSpec.id + " constrained by " + collectionutil.Strings.joinToString(constrained, null, null, null, workutil.Separator.INSTANCE, 31));
        }
        return constrained.isEmpty();
    }

    /**
     * Attaches a listener to component by reflection. Consumer is loaded through the ClassLoader
     * in value so that the proxy matches the type component's methods expect. The Registration
     * keeps the remove method and this same proxy, which is needed to detach it later. Any
     * throwable is rethrown unchanged.
     */
    public Registration registerWindowLayoutListener(Object component, checks.Callback callback, Activity activity, windowcallbacks.Listener listener) {
        try {
            // args is filled in the parameter order of addWindowLayoutInfoListener: the activity
            // first, then the proxy once it exists.
            Object[] args = new Object[2];
            args[0] = activity;
            Invocation invocation = new Invocation(callback, listener);
            Class<?>[] interfaces = {loadConsumerClass()};
            Object consumer = Proxy.newProxyInstance((ClassLoader) value, interfaces, invocation);
            args[1] = consumer;
            checks.Checks.checkNotNullValue(consumer, "newProxyInstance(loader,\u2026onsumerClass()), handler)");
            // Both methods are looked up on the component's runtime class, with the parameter
            // types taken from the loader in value, so they must match exactly for getMethod to
            // find them.
            Method addMethod = component.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, loadConsumerClass());
            addMethod.invoke(component, args);
            Method removeMethod = component.getClass().getMethod("removeWindowLayoutInfoListener", loadConsumerClass());
            return new Registration(removeMethod, component, consumer);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Decodes one symbol from the parser's matrix: it reads version and format, removes the data
     * mask in place, reads codewords in zigzag column order skipping function modules, splits them
     * into error-correction blocks, corrects each block and parses the bit stream segment by
     * segment. It mutates parser.bitMatrix, which is why the BitMatrix overload calls remask
     * before a second pass. FormatException and ChecksumException leave through sneakyThrow
     * without being declared.
     */
    public DecoderResult decodeQrCode(qrparse.Parser parser, EnumMap hints) {
        try {
            qrdecoder.Version version = parser.readVersion();
            int ecLevel = parser.readFormatInformation().errorCorrectionLevel;
            qrdecoder.FormatInfo formatInfo = parser.readFormatInformation();
            qrdecoder.Version layoutVersion = parser.readVersion();
            // The format's dataMask index selects an entry of the enums.Modes.values(8) table, and
            // MaskUtil.isMasked takes that entry to decide which modules to flip.
            int dataMask = enums.Modes.values(8)[formatInfo.dataMask];
            bitcommon.BitMatrix matrix = parser.bitMatrix;
            int resultOffset = 0;
            // Undo the data mask
            for (int y = 0; y < matrix.height; y++) {
                // Both loop bounds use height because the matrix is square; each masked module is
                // flipped once, restoring the unmasked bits in place.
                int size = matrix.height;
                for (int x = 0; x < size; x++) {
                    if (qrdecoder.MaskUtil.isMasked(dataMask, y, x)) {
                        matrix.flip(x, y);
                    }
                }
            }
            // Mark the function patterns, which carry no data
            int versionNumber = layoutVersion.versionNumber;
            // Side length grows by 4 modules per version from 21 at version 1; version 7 gives 7 *
            // 4 + 17 = 45.
            int dimension = (versionNumber * 4) + 17;
            bitcommon.BitMatrix function = new bitcommon.BitMatrix(dimension, dimension);
            // The 9x9 block covers the top-left finder pattern together with its separator and
            // format bits.
            function.setRegion(0, 0, 9, 9);
            // The other two finder areas are 8 modules deep on the side facing the interior and
            // start at dimension - 8, which is 37 for a side of 45.
            int finderOffset = dimension - 8;
            function.setRegion(finderOffset, 0, 8, 9);
            function.setRegion(0, finderOffset, 9, 8);
            int[] centers = layoutVersion.alignmentPatternCenters;
            int max = centers.length;
            // Alignment patterns sit at every pair of listed centers except the three corners that
            // overlap finders: (first, first), (first, last) and (last, first). Each is a 5x5
            // block whose top-left corner is center - 2.
            for (int x = 0; x < max; x++) {
                int top = centers[x] - 2;
                for (int y = 0; y < max; y++) {
                    if ((x != 0 || (y != 0 && y != max - 1)) && (x != max - 1 || y != 0)) {
                        function.setRegion(centers[y] - 2, top, 5, 5);
                    }
                }
            }
            // Timing patterns run along row 6 and column 6 between the finder areas; a length of
            // dimension - 17 starting at 9 ends at dimension - 8, where the far finder area
            // begins.
            function.setRegion(6, 9, 1, dimension - 17);
            function.setRegion(9, 6, dimension - 17, 1);
            // Versions 7 and up carry two 3x6 version information blocks beside the top-right and
            // bottom-left finders, which must not be read as data.
            if (versionNumber > 6) {
                function.setRegion(dimension - 11, 0, 3, 6);
                function.setRegion(0, dimension - 11, 6, 3);
            }
            // Read the codewords column pair by column pair, alternating direction
            byte[] codewords = new byte[layoutVersion.totalCodewords];
            int last = matrix.height - 1;
            int column = last;
            int readingUp = 1;
            int currentByte = 0;
            int bitsRead = 0;
            // Moves left two columns at a time from the right edge; on reaching column 6, which
            // holds the vertical timing pattern, the pair shifts left by one. For a side of 21 the
            // right-hand columns visited are 20, 18, ..., 8, then 5, 3 and 1.
            while (column > 0) {
                if (column == 6) {
                    column--;
                }
                for (int count = 0; count < matrix.height; count++) {
                    // readingUp alternates per column pair: the first pair is read bottom to top,
                    // the next top to bottom, and so on.
                    int row = readingUp != 0 ? last - count : count;
                    // Within a row the right column of the pair is read before the left one, and
                    // function modules are skipped without consuming a bit.
                    for (int col = 0; col < 2; col++) {
                        int x = column - col;
                        if (!function.get(x, row)) {
                            bitsRead++;
                            currentByte <<= 1;
                            if (matrix.get(x, row)) {
                                currentByte |= 1;
                            }
                            // A codeword is stored after every eighth data module; bits left over
                            // after the last full byte are dropped.
                            if (bitsRead == 8) {
                                codewords[resultOffset] = (byte) currentByte;
                                resultOffset++;
                                bitsRead = 0;
                                currentByte = 0;
                            }
                        }
                    }
                }
                readingUp ^= 1;
                column -= 2;
            }
            // The number of whole bytes read must equal the layout version's codeword total;
            // otherwise the grid did not match the version and FormatException is thrown.
            if (resultOffset == layoutVersion.totalCodewords) {
                int totalCodewords = version.totalCodewords;
                // Guards that the version used for the block layout has the same codeword total as
                // the version used for the grid.
                if (totalCodewords != codewords.length) {
                    throw new IllegalArgumentException();
                }
                // Picks the block structure for the error-correction level; enums.Modes.ordinal
                // turns the format's level value into the array index.
                EcBlocks blocksInfo = version.ecBlocks[enums.Modes.ordinal(ecLevel)];
                EcBlock[] ecBlockArr = blocksInfo.blocks;
                int totalBlocks = 0;
                for (EcBlock block : ecBlockArr) {
                    totalBlocks += block.count;
                }
                qrdata.DataBlock[] dataBlocks = new qrdata.DataBlock[totalBlocks];
                int blockGroups = ecBlockArr.length;
                int group = 0;
                int numResultBlocks = 0;
                // The loop first fills dataBlocks one group per pass in the else branch, then,
                // once group reaches blockGroups, de-interleaves the codewords and returns from
                // the first branch.
                while (true) {
                    // Every block in the symbol shares this error-correction count; only the data
                    // counts differ between groups.
                    int ecCodewords = blocksInfo.ecCodewordsPerBlock;
                    if (group >= blockGroups) {
                        // Interleave the codewords back into their blocks
                        int shorterLength = dataBlocks[0].codewords.length;
                        int index = numResultBlocks - 1;
                        while (index >= 0 && dataBlocks[index].codewords.length != shorterLength) {
                            index--;
                        }
                        int longerStart = index + 1;
                        // In the example this is 33 - 18 = 15 data codewords shared by every
                        // block.
                        int shorterDataLength = shorterLength - ecCodewords;
                        int offset = 0;
                        // Data codewords are interleaved round robin: codeword i of every block,
                        // then codeword i + 1, so the first 15 rounds fill indices 0 to 14 of all
                        // four blocks.
                        for (int i = 0; i < shorterDataLength; i++) {
                            for (int j = 0; j < numResultBlocks; j++) {
                                dataBlocks[j].codewords[i] = codewords[offset];
                                offset++;
                            }
                        }
                        // Only the longer blocks have one more data codeword, taken next in block
                        // order; in the example blocks 2 and 3 receive index 15.
                        for (int j = longerStart; j < numResultBlocks; j++) {
                            dataBlocks[j].codewords[shorterDataLength] = codewords[offset];
                            offset++;
                        }
                        // The limit uses block 0's length, the shorter one; longer blocks write
                        // one slot further (i + 1), so their extra data codeword at
                        // shorterDataLength stays in place and their error codewords still end at
                        // the last index.
                        int maxLength = dataBlocks[0].codewords.length;
                        for (int i = shorterDataLength; i < maxLength; i++) {
                            for (int j = 0; j < numResultBlocks; j++) {
                                dataBlocks[j].codewords[j < longerStart ? i : i + 1] = codewords[offset];
                                offset++;
                            }
                        }
                        // Only data codewords go into the result; error-correction codewords are
                        // used for correction and then dropped.
                        int totalBytes = 0;
                        for (int i = 0; i < totalBlocks; i++) {
                            totalBytes += dataBlocks[i].numDataCodewords;
                        }
                        byte[] resultBytes = new byte[totalBytes];
                        int bytesOffset = 0;
                        for (int i = 0; i < totalBlocks; i++) {
                            qrdata.DataBlock dataBlock = dataBlocks[i];
                            byte[] blockCodewords = dataBlock.codewords;
                            int numDataCodewords = dataBlock.numDataCodewords;
                            int codewordCount = blockCodewords.length;
                            // Codewords are widened to 0 to 255 because Java bytes are signed; a
                            // stored -1 becomes 255 before the field arithmetic sees it.
                            int[] codewordInts = new int[codewordCount];
                            for (int k = 0; k < codewordCount; k++) {
                                codewordInts[k] = blockCodewords[k] & 255;
                            }
                            // value must be the tag 3 wrapper around the QR field that kind 13
                            // builds; the second argument is the block's error-correction count,
                            // and corrections land in codewordInts in place.
                            try {
                                ((TaggedWrapper) value).correctErrors(codewordInts, blockCodewords.length - numDataCodewords);
                                // Only the corrected data codewords are copied back into the block
                                // and appended to resultBytes in block order.
                                for (int k = 0; k < numDataCodewords; k++) {
                                    blockCodewords[k] = (byte) codewordInts[k];
                                }
                                for (int k = 0; k < numDataCodewords; k++) {
                                    resultBytes[bytesOffset] = blockCodewords[k];
                                    bytesOffset++;
                                }
                            } catch (reedsolomon.ReedSolomonException ignored) {
                                // Any uncorrectable block fails the whole decode as a
                                // ChecksumException.
                                throw scanerrors.ChecksumException.getInstance();
                            }
                        }
                        char[] charTable = qrdecoder.Decoder.charTable;
                        bitcommon.BitSource bitSource = new bitcommon.BitSource(resultBytes);
                        StringBuilder result = new StringBuilder(50);
                        ArrayList byteSegments = new ArrayList(1);
                        // These carry state across segments: sequence and parity stay -1 unless a
                        // structured-append header appears, an FNC1 mode changes how later
                        // alphanumeric segments decode, and an ECI segment sets the charset for
                        // later byte segments.
                        int parity = -1;
                        int sequence = -1;
                        boolean fc1InEffect = false;
                        bitcommon.CharacterSetEci currentCharacterSetEci = null;
                        while (true) {
                            qrdecoder.Mode mode;
                            try {
                                // Fewer than 4 remaining bits count as an implicit terminator, so
                                // a stream that runs out without an explicit 0000 still finishes.
                                if (bitSource.available() < 4) {
                                    mode = qrdecoder.Mode.TERMINATOR;
                                } else {
                                    // The 4-bit mode indicator maps to a mode; 6, 10, 11, 12, 14
                                    // and 15 throw IllegalArgumentException, which the catch below
                                    // reports as FormatException.
                                    int bits = bitSource.readBits(4);
                                    switch (bits) {
                                        case 0x00:
                                            mode = qrdecoder.Mode.TERMINATOR;
                                            break;
                                        case 0x01:
                                            mode = qrdecoder.Mode.NUMERIC;
                                            break;
                                        case 0x02:
                                            mode = qrdecoder.Mode.ALPHANUMERIC;
                                            break;
                                        case 0x03:
                                            mode = qrdecoder.Mode.STRUCTURED_APPEND;
                                            break;
                                        case 0x04:
                                            mode = qrdecoder.Mode.BYTE;
                                            break;
                                        case 0x05:
                                            mode = qrdecoder.Mode.FNC1_FIRST_POSITION;
                                            break;
                                        default:
                                            switch (bits) {
                                                case 7:
                                                    mode = qrdecoder.Mode.ECI;
                                                    break;
                                                case 8:
                                                    mode = qrdecoder.Mode.KANJI;
                                                    break;
                                                case 9:
                                                    mode = qrdecoder.Mode.FNC1_SECOND_POSITION;
                                                    break;
                                                default:
                                                    switch (bits) {
                                                        case 13:
                                                            mode = qrdecoder.Mode.HANZI;
                                                            break;
                                                        case 14:
                                                        case 15:
                                                            throw new IllegalArgumentException();
                                                        default:
                                                            throw new IllegalArgumentException();
                                                    }
                                            }
                                    }
                                }
                                if (mode != qrdecoder.Mode.TERMINATOR) {
                                    if (mode == qrdecoder.Mode.FNC1_FIRST_POSITION || mode == qrdecoder.Mode.FNC1_SECOND_POSITION) {
                                        fc1InEffect = true;
                                    } else if (mode == qrdecoder.Mode.STRUCTURED_APPEND) {
                                        // A structured-append header needs 16 bits: 8 for the
                                        // sequence byte and 8 for the parity byte.
                                        if (bitSource.available() < 16) {
                                            throw scanerrors.FormatException.getInstance();
                                        }
                                        sequence = bitSource.readBits(8);
                                        parity = bitSource.readBits(8);
                                    } else if (mode == qrdecoder.Mode.ECI) {
                                        // The ECI value takes 1, 2 or 3 bytes chosen by its
                                        // leading bits: 0xxxxxxx carries 7 bits, 10xxxxxx adds one
                                        // byte for 14 bits, 110xxxxx adds two bytes for 21 bits.
                                        // For example 0x81 then 0x23 gives (1 << 8) | 0x23 = 291.
                                        int eciValue = bitSource.readBits(8);
                                        if ((eciValue & 128) == 0) {
                                            eciValue &= 127;
                                        } else if ((eciValue & 192) == 128) {
                                            eciValue = ((eciValue & 63) << 8) | bitSource.readBits(8);
                                        } else if ((eciValue & 224) == 192) {
                                            eciValue = ((eciValue & 31) << 16) | bitSource.readBits(16);
                                        } else {
                                            throw scanerrors.FormatException.getInstance();
                                        }
                                        // The value must be below 900 and name a known character
                                        // set; otherwise the symbol is rejected as malformed.
                                        if (eciValue < 0 || eciValue >= 900) {
                                            throw scanerrors.FormatException.getInstance();
                                        }
                                        currentCharacterSetEci = bitcommon.CharacterSetEci.byValue.get(eciValue);
                                        if (currentCharacterSetEci == null) {
                                            throw scanerrors.FormatException.getInstance();
                                        }
                                    } else {
                                        int number = version.versionNumber;
                                        if (mode == qrdecoder.Mode.HANZI) {
                                            int subset = bitSource.readBits(4);
                                            // The character-count width depends on the version
                                            // range: versions 1 to 9, 10 to 26 and 27 up use
                                            // entries 0, 1 and 2 of the mode's table.
                                            int countHanzi = bitSource.readBits(mode.characterCountBits[number <= 9 ? 0 : number <= 26 ? 1 : 2]);
                                            // Only subset 1 is handed to decodeHanzi.
                                            if (subset == 1) {
                                                qrdecoder.Decoder.decodeHanzi(bitSource, result, countHanzi);
                                            }
                                        } else {
                                            int count = bitSource.readBits(mode.characterCountBits[number <= 9 ? 0 : number <= 26 ? 1 : 2]);
                                            if (mode == qrdecoder.Mode.NUMERIC) {
                                                qrdecoder.Decoder.decodeNumeric(bitSource, result, count);
                                            } else if (mode == qrdecoder.Mode.ALPHANUMERIC) {
                                                qrdecoder.Decoder.decodeAlphanumeric(bitSource, result, count, fc1InEffect);
                                            } else if (mode == qrdecoder.Mode.BYTE) {
                                                qrdecoder.Decoder.decodeByte(bitSource, result, count, currentCharacterSetEci, byteSegments, hints);
                                            } else if (mode == qrdecoder.Mode.KANJI) {
                                                qrdecoder.Decoder.decodeKanji(bitSource, result, count);
                                            } else {
                                                throw scanerrors.FormatException.getInstance();
                                            }
                                        }
                                    }
                                }
                            } catch (IllegalArgumentException ignored) {
                                // IllegalArgumentException from the mode switch or from a segment
                                // decoder is reported as FormatException.
                                throw scanerrors.FormatException.getInstance();
                            }
                            if (mode == qrdecoder.Mode.TERMINATOR) {
                                String decodedText = result.toString();
                                // An empty byte-segment list is passed to the result as null.
                                List<byte[]> segments = byteSegments.isEmpty() ? null : byteSegments;
                                String ecLevelName;
                                // Format level values 1 to 4 name L, M, Q and H; any other value
                                // raises NullPointerException through throw null.
                                switch (ecLevel) {
                                    case 1:
                                        ecLevelName = "L";
                                        break;
                                    case 2:
                                        ecLevelName = "M";
                                        break;
                                    case 3:
                                        ecLevelName = "Q";
                                        break;
                                    case 4:
                                        ecLevelName = "H";
                                        break;
                                    default:
                                        throw null;
                                }
                                return new DecoderResult(resultBytes, decodedText, segments, ecLevelName, sequence, parity);
                            }
                            continue;
                        }
                    } else {
                        // Each group adds count blocks sized for its data codewords plus the
                        // shared error codewords; numResultBlocks records how many slots are
                        // filled so far.
                        EcBlock ecBlock = ecBlockArr[group];
                        int blockIndex = numResultBlocks;
                        int i = 0;
                        while (i < ecBlock.count) {
                            dataBlocks[blockIndex] = new qrdata.DataBlock(ecBlock.dataCodewords, new byte[ecBlock.dataCodewords + ecCodewords]);
                            i++;
                            blockIndex++;
                        }
                        group++;
                        numResultBlocks = blockIndex;
                    }
                }
            } else {
                throw scanerrors.FormatException.getInstance();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Decodes the matrix as read and, when that fails with a format or checksum error, tries again
     * with the matrix transposed; a result from the second pass carries an Extra. When both passes
     * fail, the first pass's exception is thrown.
     */
    public DecoderResult decodeQrCode(bitcommon.BitMatrix matrix, EnumMap hints) {
        try {
            qrparse.Parser parser = new qrparse.Parser(matrix, 3);
            scanerrors.FormatException formatException = null;
            scanerrors.ChecksumException checksumException = null;
            try {
                // Lets the checked exceptions of the sneaky-throwing decode be caught here
                if (false) {
                    throw (scanerrors.FormatException) null;
                }
                if (false) {
                    throw (scanerrors.ChecksumException) null;
                }
                return decodeQrCode(parser, hints);
            } catch (scanerrors.FormatException e) {
                formatException = e;
            } catch (scanerrors.ChecksumException e) {
                checksumException = e;
            }
            try {
                if (false) {
                    throw (scanerrors.FormatException) null;
                }
                if (false) {
                    throw (scanerrors.ChecksumException) null;
                }
                // Retry with the matrix mirrored along its diagonal
                parser.remask();
                // Clearing parsedVersion and parsedFormatInfo makes the next readVersion and
                // readFormatInformation read again with mirror set, instead of reusing values from
                // the first pass.
                parser.parsedVersion = null;
                parser.parsedFormatInfo = null;
                parser.mirror = true;
                parser.readVersion();
                parser.readFormatInformation();
                bitcommon.BitMatrix bitMatrix = parser.bitMatrix;
                // Transposes the matrix in place: for each pair above the diagonal whose two
                // modules differ, flipping both swaps them, and equal pairs need no change.
                for (int x = 0; x < bitMatrix.width; x++) {
                    for (int y = x + 1; y < bitMatrix.height; y++) {
                        if (bitMatrix.get(x, y) != bitMatrix.get(y, x)) {
                            bitMatrix.flip(y, x);
                            bitMatrix.flip(x, y);
                        }
                    }
                }
                DecoderResult decoderResult = decodeQrCode(parser, hints);
                decoderResult.other = new qrdecoder.Extra();
                return decoderResult;
            } catch (scanerrors.FormatException | scanerrors.ChecksumException e) {
                // The unmirrored pass's exception is preferred, so callers see why the symbol
                // failed as read rather than as transposed.
                if (formatException != null) {
                    throw formatException;
                }
                if (checksumException != null) {
                    throw checksumException;
                }
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reed-Solomon decoding of one block in place. received holds codewords highest degree first,
     * twoS is the number of error-correction codewords, and value must be a GenericGF. It returns
     * without changes when every syndrome is zero; otherwise it finds the error locator and
     * evaluator with the Euclidean algorithm, locates errors, computes magnitudes and XORs them
     * into received. ReedSolomonException signals an uncorrectable block.
     */
    public void correctErrors(int[] received, int twoS) throws reedsolomon.ReedSolomonException {
        int evaluation;
        int[] coefficients;
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        // Leading zeros are stripped to form the polynomial's coefficients, so [0, 0, 5, 7]
        // becomes [5, 7] and an all-zero block becomes [0]; received itself is only changed when
        // corrections are applied.
        if (length <= 1 || received[0] != 0) {
            coefficients = received;
        } else {
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int[] trimmed = new int[length - firstNonZero];
                System.arraycopy(received, firstNonZero, trimmed, 0, trimmed.length);
                coefficients = trimmed;
            }
        }
        // Syndromes: the received polynomial evaluated at the generator powers
        int[] syndromes = new int[twoS];
        reedsolomon.GenericGF gf = (reedsolomon.GenericGF) value;
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            // generatorBase + i selects alpha^(base + i) as the evaluation point for syndrome i.
            int index = gf.generatorBase + i;
            int[] expTable = gf.expTable;
            // At point 0 the value is the constant term, at point 1 it is the XOR of all
            // coefficients because field addition is XOR, and otherwise Horner's rule is used.
            if (expTable[index] == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (expTable[index] == 1) {
                evaluation = 0;
                for (int coefficient : coefficients) {
                    evaluation ^= coefficient;
                }
            } else {
                int result = coefficients[0];
                int size = coefficients.length;
                for (int j = 1; j < size; j++) {
                    result = gf.multiply(expTable[index], result) ^ coefficients[j];
                }
                evaluation = result;
            }
            // Syndromes are stored in reverse, syndrome i at index twoS - 1 - i, matching the
            // highest-degree-first coefficient order of GfPoly.
            syndromes[(twoS - 1) - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        if (!noError) {
            GfPoly rLast = new GfPoly(gf, syndromes);
            if (twoS < 0) {
                throw new IllegalArgumentException();
            }
            // A 1 followed by twoS zeros is the polynomial x^twoS, the other starting operand of
            // the Euclidean algorithm.
            int[] monomialCoefficients = new int[twoS + 1];
            monomialCoefficients[0] = 1;
            GfPoly r = new GfPoly(gf, monomialCoefficients);
            // The higher-degree polynomial becomes rLast, so the first division divides x^twoS by
            // the syndrome polynomial.
            if (r.getDegree() >= rLast.getDegree()) {
                GfPoly temp = r;
                r = rLast;
                rLast = temp;
            }
            GfPoly zero = gf.zero;
            GfPoly t = gf.one;
            GfPoly tLast = zero;
            // Euclidean algorithm until the remainder degree drops below twoS / 2
            while (r.getDegree() >= twoS / 2) {
                if (r.isZero()) {
                    throw new reedsolomon.ReedSolomonException("r_{i-1} was zero");
                }
                // The inverse of r's leading coefficient is computed once and reused for every
                // quotient term of this division.
                int dltInverse = gf.inverse(r.getCoefficient(r.getDegree()));
                GfPoly q = zero;
                GfPoly subtrahend;
                // Long division: each step subtracts scale * x^degreeDiff * r from rLast,
                // cancelling its leading term, and adds the same monomial to q; it stops once
                // rLast's degree is below r's or rLast is zero.
                for (; rLast.getDegree() >= r.getDegree() && !rLast.isZero(); rLast = rLast.addOrSubtract(subtrahend)) {
                    int degreeDiff = rLast.getDegree() - r.getDegree();
                    int scale = gf.multiply(rLast.getCoefficient(rLast.getDegree()), dltInverse);
                    if (degreeDiff < 0) {
                        throw new IllegalArgumentException();
                    }
                    GfPoly monomial;
                    if (scale == 0) {
                        monomial = zero;
                    } else {
                        // A coefficient array of length degreeDiff + 1 with only the first entry
                        // set is scale * x^degreeDiff in highest-degree-first order.
                        int[] monomialTerms = new int[degreeDiff + 1];
                        monomialTerms[0] = scale;
                        monomial = new GfPoly(gf, monomialTerms);
                    }
                    q = q.addOrSubtract(monomial);
                    if (degreeDiff < 0) {
                        throw new IllegalArgumentException();
                    }
                    reedsolomon.GenericGF rField = r.field;
                    if (scale == 0) {
                        subtrahend = rField.zero;
                    } else {
                        int[] rCoefficients = r.coefficients;
                        int size = rCoefficients.length;
                        // Multiplying r by that monomial shifts its coefficients by degreeDiff, so
                        // product is r scaled by scale followed by degreeDiff zeros.
                        int[] product = new int[degreeDiff + size];
                        for (int i = 0; i < size; i++) {
                            product[i] = rField.multiply(rCoefficients[i], scale);
                        }
                        subtrahend = new GfPoly(rField, product);
                    }
                }
                reedsolomon.GenericGF tField = t.field;
                reedsolomon.GenericGF qField = q.field;
                if (!qField.equals(tField)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                GfPoly qTimesT;
                // q times t is a plain convolution of coefficients with XOR as addition; if either
                // is zero the product is the field's zero polynomial.
                if (!q.isZero() && !t.isZero()) {
                    int[] qCoefficients = q.coefficients;
                    int qLength = qCoefficients.length;
                    int[] tCoefficients = t.coefficients;
                    int tLength = tCoefficients.length;
                    int[] product = new int[(qLength + tLength) - 1];
                    for (int i = 0; i < qLength; i++) {
                        int qCoefficient = qCoefficients[i];
                        for (int j = 0; j < tLength; j++) {
                            product[i + j] ^= qField.multiply(qCoefficient, tCoefficients[j]);
                        }
                    }
                    qTimesT = new GfPoly(qField, product);
                } else {
                    qTimesT = qField.zero;
                }
                // t follows the recurrence t_i = q * t_(i-1) + t_(i-2), subtraction and addition
                // both being XOR in this field.
                GfPoly nextT = qTimesT.addOrSubtract(tLast);
                // A remainder whose degree did not drop would keep the loop going forever, so it
                // is reported as IllegalStateException.
                if (rLast.getDegree() >= r.getDegree()) {
                    throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
                }
                GfPoly remainder = rLast;
                rLast = r;
                r = remainder;
                tLast = t;
                t = nextT;
            }
            // The locator is scaled so that its constant term is 1; a zero constant term cannot be
            // scaled and means the block cannot be corrected.
            int sigmaTildeAtZero = t.getCoefficient(0);
            if (sigmaTildeAtZero == 0) {
                throw new reedsolomon.ReedSolomonException("sigmaTilde(0) was zero");
            }
            int inverse = gf.inverse(sigmaTildeAtZero);
            GfPoly sigma = t.multiply(inverse);
            GfPoly omega = r.multiply(inverse);
            // Roots of the error locator give the error locations
            int numErrors = sigma.getDegree();
            int[] errorLocations;
            // A degree-1 locator c * x + 1 has the single root 1 / c, whose inverse, the error
            // location, is c itself, so no search is needed.
            if (numErrors == 1) {
                errorLocations = new int[]{sigma.getCoefficient(1)};
            } else {
                errorLocations = new int[numErrors];
                int found = 0;
                // Every non-zero field element from 1 to size - 1 is tried as a root, and the
                // inverse of each root is an error location; the search stops early once numErrors
                // roots are found.
                for (int i = 1; i < gf.size && found < numErrors; i++) {
                    if (sigma.evaluateAt(i) == 0) {
                        errorLocations[found] = gf.inverse(i);
                        found++;
                    }
                }
                // Fewer roots than the locator's degree means more errors than the code can
                // correct.
                if (found != numErrors) {
                    throw new reedsolomon.ReedSolomonException("Error locator degree does not match number of roots");
                }
            }
            // Forney's formula for the error magnitudes
            int errorCount = errorLocations.length;
            int[] errorMagnitudes = new int[errorCount];
            for (int i = 0; i < errorCount; i++) {
                int xiInverse = gf.inverse(errorLocations[i]);
                int denominator = 1;
                for (int j = 0; j < errorCount; j++) {
                    if (i != j) {
                        int term = gf.multiply(errorLocations[j], xiInverse);
                        // For even term the expression sets bit 0 and for odd term it clears it,
                        // which is 1 + term in GF(2^m); the loop builds the product over j != i of
                        // (1 + X_j / X_i).
                        denominator = gf.multiply(denominator, (term & 1) == 0 ? term | 1 : term & -2);
                    }
                }
                errorMagnitudes[i] = gf.multiply(omega.evaluateAt(xiInverse), gf.inverse(denominator));
                // With a non-zero generator base each magnitude is multiplied once more by the
                // inverse location.
                if (gf.generatorBase != 0) {
                    errorMagnitudes[i] = gf.multiply(errorMagnitudes[i], xiInverse);
                }
            }
            for (int i = 0; i < errorLocations.length; i++) {
                int lastIndex = received.length - 1;
                int location = errorLocations[i];
                if (location == 0) {
                    throw new IllegalArgumentException();
                }
                // The log of the location is the power of x counted from the last codeword, so
                // position = length - 1 - log; alpha^3 in a 26-codeword block points at index 22.
                // A negative position lies outside the block and is rejected.
                int position = lastIndex - gf.logTable[location];
                if (position < 0) {
                    throw new reedsolomon.ReedSolomonException("Bad error location");
                }
                // XORing the magnitude into the received symbol applies the correction in place,
                // which decodeQrCode then copies back into the block.
                received[position] = errorMagnitudes[i] ^ received[position];
            }
        }
    }

    /**
     * Logs the sink error, then posts it as an event on the dispatcher's handler; when the
     * dispatcher has no handler the error is only logged.
     */
    public void onAudioSinkError(Exception exc) {
        Logs.warn("MediaCodecAudioRenderer", "Audio sink error", exc);
        Slot slot = ((audio.Renderer) value).eventDispatcher;
        Handler handler = slot.handler;
        if (handler != null) {
            handler.post(new audio.Event(slot, exc, 4));
        }
    }

    /**
     * Resolves Consumer through value's ClassLoader on every call; a loader that cannot find it
     * throws ClassNotFoundException, which registerWindowLayoutListener rethrows.
     */
    public Class loadConsumerClass() throws ClassNotFoundException {
        Class<?> consumerClass = ((ClassLoader) value).loadClass("java.util.function.Consumer");
        checks.Checks.checkNotNullValue(consumerClass, "loader.loadClass(\"java.util.function.Consumer\")");
        return consumerClass;
    }

    /**
     * Writes the shared status fields through the helper, then adds push_id only when non-empty
     * and expire_time only when positive, so empty or zero values leave those keys out. A
     * JSONException is logged and returned as null, so callers must handle a null result.
     */
    @Override
    public String serializeRegisterStatus() {
        RegisterStatus registerStatus = (RegisterStatus) value;
        DebugLogger.i("StatusSerialize", "register status serialize registerStatusToString start, RegisterStatus=" + registerStatus);
        try {
            JSONObject object = com.meizu.cloud.pushsdk.platform.message.a.b(new JSONObject(), registerStatus);
            if (!TextUtils.isEmpty(registerStatus.getPushId())) {
                object.put("push_id", registerStatus.getPushId());
            }
            if (registerStatus.getExpireTime() > 0) {
                object.put("expire_time", registerStatus.getExpireTime());
            }
            String statusText = object.toString();
            DebugLogger.i("StatusSerialize", "register status serialize registerStatusToString success, statusText=" + statusText);
            return statusText;
        } catch (JSONException e) {
            DebugLogger.e("StatusSerialize", "register status serialize registerStatusToString error, " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getExtraKey() {
        return "extra_app_push_register_status";
    }

    @Override
    public String getStatusKey() {
        return "register_status";
    }

    @Override
    public BasicPushStatus getRegisterStatus() {
        return (RegisterStatus) value;
    }

    @Override
    public ClipData getClipData() {
        return ((ContentInfo) value).getClip();
    }

    /**
     * The right edge available to children: layout width minus right padding, so width 1080 with
     * padding 24 gives 1056.
     */
    @Override
    public int getParentEnd() {
        LayoutManager layoutManager = (LayoutManager) value;
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    /**
     * Returns the next byte as 0 to 255; end of stream throws EndOfInput instead of returning -1,
     * so callers never see -1 as a value.
     */
    @Override
    public short readByte() throws IOException {
        int read = ((InputStream) value).read();
        if (read != -1) {
            return (short) read;
        }
        throw new streams.EndOfInput();
    }

    @Override
    public Typeface wrapResources(Typeface typeface, loadoptions.Options options) {
        if (typeface == null) {
            return null;
        }
        return new streams.ResourcesWrapper((Resources) value, typeface);
    }

    @Override
    public AssetLoader createAssetLoader(loaders.Source source) {
        // value must be an AssetManager, and this wrapper is handed to the loader along with it.
        return new loaders.AssetLoaderImpl((AssetManager) value, 0, this);
    }

    /**
     * Left edge of the child including its decoration inset and left margin: a view at left 100
     * with inset 8 and margin 16 starts at 76. The getClass call on value only throws
     * NullPointerException when value is null.
     */
    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        ((LayoutManager) value).getClass();
        return view.getLeft() - ((LayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) value).getFlags();
    }

    /**
     * Copies the profile set's parts into a new Snapshot; the constructor takes the four nodes
     * first, then both entries, then extra, which is not the order the fields are read in.
     */
    @Override
    public Object buildPaletteSet() {
        ProfileSet profileSet = (ProfileSet) value;
        nodes.Node node = profileSet.firstNode;
        Entry entry = profileSet.firstEntry;
        Entry entry2 = profileSet.secondEntry;
        nodes.Node node2 = profileSet.secondNode;
        nodes.Node node3 = profileSet.thirdNode;
        nodes.Node node4 = profileSet.fourthNode;
        F_2 extra = profileSet.extra;
        return new media.Snapshot(node, node2, node3, node4, entry, entry2, extra);
    }

    /**
     * Builds a new stream fetcher for the given asset manager and path on each call; value is not
     * involved.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher createAssetFetcher(AssetManager assetManager, String assetPath) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, assetPath);
    }

    /**
     * Big-endian: the first byte is the high half, so bytes 0x12 then 0x34 give 0x1234; either
     * read throws EndOfInput at end of stream.
     */
    @Override
    public int readUnsignedShort() throws IOException {
        return readByte() << 8 | readByte();
    }

    /**
     * Reports the failed load to the controller's event listeners with a DataSpec built from
     * loadTime, passes the error to handleError, and answers with the default action every time.
     */
    @Override
    public loading.LoadErrorAction onLoadError(loading.LoadableChunk loadable, long elapsedTime, long loadTime, IOException error, int errorCount) {
        loading.Chunk chunk = (loading.Chunk) loadable;
        playback.Controller controller = (playback.Controller) value;
        Uri uri = chunk.dataSource.uri;
        DataSpec dataSpec = new DataSpec(loadTime);
        int dataType = chunk.dataType;
        controller.events.loadError(dataSpec, dataType, error, true);
        controller.errorPolicy.getClass();
        controller.handleError(error);
        return loading.Actions.DEFAULT_ACTION;
    }

    /**
     * Tag 19 treats value as the delegate: for the root menu it tells the window callback that a
     * menu opened, but only when the action-bar feature is on, a callback exists and the delegate
     * is not destroyed; it returns true in every case. Other tags treat value as a menu presenter:
     * opening the presenter's own menu returns false, otherwise its callback decides, and false
     * when there is none.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        switch (tag) {
            case 19:
                Window.Callback callback;
                if (menuBuilder != menuBuilder.getRootMenu()) {
                    return true;
                }
                DelegateImpl delegateImpl = (DelegateImpl) value;
                if (!delegateImpl.featureActionBar || (callback = delegateImpl.window.getCallback()) == null || delegateImpl.destroyed) {
                    return true;
                }
                callback.onMenuOpened(108, menuBuilder);
                return true;
        }
        menuimpl.MenuPresenterImpl menuPresenterImpl = (menuimpl.MenuPresenterImpl) value;
        if (menuBuilder == menuPresenterImpl.menu) {
            return false;
        }
        ((SubMenu) menuBuilder).item.getClass();
        // The SubMenu cast before this line means a menu that is neither the presenter's own nor a
        // SubMenu throws ClassCastException.
        MenuCallback menuPresenterCallback = menuPresenterImpl.callback;
        return menuPresenterCallback != null && menuPresenterCallback.onOpenSubMenu(menuBuilder);
    }

    @Override
    public void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Reads until length bytes have arrived or the stream ends, and returns how many were read;
     * asking for 10 with 4 left returns 4. EndOfInput is thrown only when the stream ended before
     * any byte was read, and a length of 0 returns 0 without reading.
     */
    @Override
    public int readFully(int length, byte[] buffer) throws IOException {
        int offset = 0;
        int read = 0;
        while (offset < length) {
            read = ((InputStream) value).read(buffer, offset, length - offset);
            if (read == -1) {
                break;
            }
            offset += read;
        }
        if (offset == 0 && read == -1) {
            throw new streams.EndOfInput();
        }
        return offset;
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) value;
    }

    /**
     * A negative count skips nothing. When InputStream.skip makes no progress one byte is read
     * instead, so the stream still advances, and a -1 from that read ends early; the result is the
     * number actually skipped, so asking 100 with 30 left yields 30.
     */
    @Override
    public long skip(long count) throws IOException {
        if (count < 0) {
            return 0;
        }
        long remaining = count;
        while (remaining > 0) {
            InputStream inputStream = (InputStream) value;
            long skip = inputStream.skip(remaining);
            if (skip > 0) {
                remaining -= skip;
            } else {
                if (inputStream.read() == -1) {
                    break;
                }
                remaining--;
            }
        }
        return count - remaining;
    }

    @Override
    public View getChildView(int index) {
        return ((LayoutManager) value).getChildAt(index);
    }

    /**
     * Only tag 7 has its own text, wrapping the content info's string; every other tag falls back
     * to Object's form.
     */
    @Override
    public String toString() {
        switch (tag) {
            case 7:
                return "ContentInfoCompat{" + ((ContentInfo) value) + "}";
        }
        return super.toString();
    }

    @Override
    public int getParentStart() {
        return ((LayoutManager) value).getPaddingLeft();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) value).getSource();
    }

    @Override
    public void onLoadCanceled(loading.LoadableChunk loadable, long elapsedTime, long loadTime, boolean released) {
        ((playback.Controller) value).onCanceled((loading.Chunk) loadable, loadTime);
    }

    /**
     * Mirror of getChildStart: right edge plus decoration inset plus right margin, so right 500
     * with inset 8 and margin 16 gives 524.
     */
    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        ((LayoutManager) value).getClass();
        return view.getRight() + ((LayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    /**
     * The chunk's result must be a Long; timeOffset becomes that value minus elapsedTime, so 5000
     * with 1200 elapsed gives 3800, and the controller is refreshed afterwards.
     */
    @Override
    public void onLoadCompleted(loading.LoadableChunk loadable, long elapsedTime, long loadTime) {
        loading.Chunk chunk = (loading.Chunk) loadable;
        playback.Controller controller = (playback.Controller) value;
        Uri uri = chunk.dataSource.uri;
        DataSpec dataSpec = new DataSpec(loadTime);
        controller.errorPolicy.getClass();
        controller.events.loadCompleted(dataSpec, chunk.dataType);
        long longValue = ((Long) chunk.result).longValue();
        controller.timeOffset = longValue - elapsedTime;
        controller.refresh(true);
    }

    /**
     * Splits each line at its first colon, dropping one optional whitespace after it; lines
     * without a colon are ignored. The limit of 2 keeps later colons in the value, so "Host: a:80"
     * gives name Host and value a:80.
     */
    public void parseHeaders(List list) {
        for (int i = 0; i < list.size(); i++) {
            String line = (String) list.get(i);
            String[] split = line.split(":\\s?", 2);
            if (split.length == 2) {
                addHeader(split[0], split[1]);
            }
        }
    }

    /**
     * Builds tag 18's controller list, the one allConstraintsMet walks; the third tracker backs
     * four of the seven controllers. A null trackers argument fails the parameter check before any
     * controller is made.
     */
    public TaggedWrapper(Trackers trackerSet) {
        tag = 18;
        checks.Checks.checkNotNullParameter(trackerSet, "trackers");
        trackers.Tracker tracker;
        List constraints = collectionutil.Lists.listOf(new ConstraintController[]{new SimpleTracker(trackerSet.firstTracker, 0), new SimpleTracker(trackerSet.broadcastTracker), new SimpleTracker(trackerSet.fourthTracker, 4), new SimpleTracker(tracker = trackerSet.thirdTracker, 2), new SimpleTracker(tracker, 3), new NetworkTracker(tracker), new StorageTracker(tracker)});
        value = constraints;
    }

    /**
     * Tag 19: closing a submenu is mapped to its root menu, and the panel owning that menu is
     * found by a linear scan of the delegate's panels, a null array counting as empty. For a
     * submenu the delegate is told the panel closed with the root menu and the panel is closed
     * with true; for the root menu closeAll is passed through. No matching panel does nothing.
     */
    @Override
    public void onMenuClosed(MenuBuilder menuBuilder, boolean closeAll) {
        switch (tag) {
            case 19:
                MenuBuilder rootMenu = menuBuilder.getRootMenu();
                boolean notRoot = rootMenu != menuBuilder;
                if (notRoot) {
                    menuBuilder = rootMenu;
                }
                DelegateImpl delegate = (DelegateImpl) value;
                PanelState[] panels = delegate.panels;
                int length = panels != null ? panels.length : 0;
                PanelState panelState;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        panelState = null;
                        break;
                    }
                    panelState = panels[index];
                    if (panelState != null && panelState.menu == menuBuilder) {
                        break;
                    }
                    index++;
                }
                if (panelState != null) {
                    if (notRoot) {
                        delegate.callOnPanelClosed(panelState.featureId, panelState, rootMenu);
                        delegate.closePanel(panelState, true);
                        return;
                    } else {
                        delegate.closePanel(panelState, closeAll);
                        return;
                    }
                }
                return;
        }
        // Other tags: closing a submenu first closes its whole root menu chain, then the
        // presenter's callback, if any, is told about the menu that was passed in.
        if (menuBuilder instanceof SubMenu) {
            ((SubMenu) menuBuilder).parentMenu.getRootMenu().close(false);
        }
        MenuCallback menuPresenterCallback = ((menuimpl.MenuPresenterImpl) value).callback;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onMenuClosed(menuBuilder, closeAll);
        }
    }

    /**
     * The name is normalized and the value trimmed before storing; the multimap is created on the
     * first header, and each new name gets a value list presized to 4. A repeated name appends to
     * the same collection rather than replacing, so two Via lines keep both values.
     */
    public void addHeader(String headerName, String headerValue) {
        String name = text.Normalizer.normalize(headerName.trim());
        String trimmedValue = headerValue.trim();
        HeaderMap headerMap = (HeaderMap) value;
        collect.Preconditions.checkEntryNotNull(name, trimmedValue);
        Multimap multimap = headerMap.headers;
        if (multimap == null) {
            multimap = Multimap.create();
            headerMap.headers = multimap;
        }
        ValueCollection values = multimap.get(name);
        if (values == null) {
            collect.Preconditions.checkNonnegative(4, "expectedSize");
            ValueList valueList = new ValueList(4);
            multimap.put(name, valueList);
            values = valueList;
        }
        values.append(trimmedValue);
    }

    /**
     * Maps the result code to its name for the log; 9 and unknown codes log an empty message.
     * Codes 6, 7 and 8 log at error level with data cast to Throwable, so for them data must be a
     * Throwable or null. Every code is then stored as the receiver's result code.
     */
    @Override
    public void onInstallResult(int code, Serializable data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                message = "";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) value).setResultCode(code);
    }

    @Override
    public void applyPrefixFilter(String chunk) {
        int indexOf;
        // Locking on the session object keeps the matcher check, write, emits and flush of one
        // chunk from interleaving with other code that locks the same session.
        synchronized (((sessions.Session) value)) {
            if (((sessions.Session) value).matcher != null) {
                indexOf = chunk.indexOf(((sessions.Session) value).matcher.marker);
                // The chunk is cut just before the first marker, so "abc#x" with marker "#" keeps
                // "abc"; a marker at position 0 leaves nothing to write, and a missing marker
                // keeps the whole chunk.
                if (indexOf == 0) {
                    chunk = null;
                } else if (indexOf > 0) {
                    chunk = chunk.substring(0, indexOf);
                }
                if (chunk != null) {
                    sessions.Session.write((sessions.Session) value, chunk, true);
                    sessions.Session.emit((sessions.Session) value, chunk, true);
                    sessions.Session session = (sessions.Session) value;
                    session.matcher.getClass();
                    sessions.Session.emit(session, chunk, true);
                    sessions.Session session2 = (sessions.Session) value;
                    session2.matcher.getClass();
                    sessions.Session.emit(session2, chunk, true);
                }
                // Once the marker has been seen, it is recorded as lastMarker and the session is
                // flushed, whether or not any text was written.
                if (indexOf >= 0) {
                    sessions.Session session3 = (sessions.Session) value;
                    session3.lastMarker = session3.matcher.marker;
                    sessions.Session.flush((sessions.Session) value);
                }
            }
        }
    }

    /**
     * Unlisted kinds, including 2 used by the header constructor, get an empty HeaderMap, so
     * addHeader and parseHeaders work on such instances.
     */
    public TaggedWrapper(int kind) {
        tag = kind;
        // Each kind sets up the value its methods cast to, and kind 8 leaves value null. Kind 13
        // wraps the QR field in a tag 3 wrapper, which is the layout decodeQrCode and
        // correctErrors expect.
        switch (kind) {
            case 5:
                value = new n0_2(0);
                return;
            case 8:
                return;
            case 10:
                value = new loaders.Cache(500L);
                return;
            case 13:
                value = new TaggedWrapper(3, reedsolomon.GenericGF.QR_FIELD);
                return;
            case 28:
                value = new SparseArray();
                return;
            default:
                value = new HeaderMap(25, false);
                return;
        }
    }

    /**
     * Starts with kind 2 so value is the HeaderMap that addHeader writes into, then adds
     * User-Agent, CSeq from the sequence number, and Session only when it is non-null.
     */
    public TaggedWrapper(int sequence, String userAgent, String session) {
        this(2);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(sequence));
        if (session != null) {
            addHeader("Session", session);
        }
    }

    public TaggedWrapper(TextView textView) {
        tag = 16;
        value = new textviews.ViewHolder(textView);
    }

    /**
     * The field is made accessible at construction, so later reflective access skips the access
     * check; if the runtime refuses, setAccessible throws and no wrapper is built.
     */
    public TaggedWrapper(Field field) {
        tag = 27;
        this.value = field;
        field.setAccessible(true);
    }

    public TaggedWrapper(UUID uuid, int version, byte[] data) {
        tag = 21;
        this.value = uuid;
    }

    public TaggedWrapper(ContentInfo contentInfo) {
        tag = 7;
        // getClass makes a null contentInfo fail here with NullPointerException rather than in a
        // later accessor.
        contentInfo.getClass();
        value = contentInfo;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased, so the throwable is thrown as itself, checked or not; callers
        // write throw sneakyThrow(th) only so the compiler sees a throw, and the method never
        // returns.
        throw (T) th;
    }
}
