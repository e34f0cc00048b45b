/*
 * Holds static helpers for a serialization and coroutine layer. They resolve a serializer for a
 * reflected type through caches with a constructed fallback, build missing-field and
 * unknown-discriminator exceptions, run a block under a swapped thread context, convert durations
 * between units and wrap flows. Mutable static state sits beside them: a volatile holder, a
 * volatile factory and an active counter that decrementActive lowers only while it is positive. It
 * also keeps constant attribute arrays, marker symbols and two shared flag bindings. Through
 * Supplier, the class also hands out a new empty TreeSet on every get call.
 */
package app.codec.internal;

import tasks.OneMonthPurchaseTask;

import androidx.biometric.q;

import flows.Flow;
import flows.FlowConfig;
import flows.FlowWrapper;
import flows.PurchaseData;
import flows.SuspendBlock;

import com.applovin.sdk.R;

import channels.ChannelFlowSuspend;
import channels.ContinuationHolder;
import channels.Undefined;

import threads.WebViewPostRunnableAlt;

import holders.AppState;
import holders.ThreadLocalHolder;

import results.KotlinUnit;
import results.Result;

import documents.DuplicateDocumentsFragment;

import serializers.MissingFieldsException;
import serializers.PromoDialog;
import serializers.SerializersKt;
import serializers.UnknownDiscriminatorException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import checks.Intrinsics;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

import overflow.CoroutineStart;

import descriptors.SerialDescriptor;

import intrinsics.CoroutineSingletons;

import serialization.primitives.SerializerCacheContract;

import functions.Function2;

import typing.TypeIntrinsics;

import factories.Supplier;

import reflect.KClass;
import reflect.KType;
import reflect.KTypeProjection;

import billing.BillingClientImpl;

import jobs.SaveStatusBinding;
import jobs.StateRef;
import jobs.StateValue;

import types.TypeUtils;

import tables.CharTable;

import symbols.Symbol;

import flags.FeatureFlags;

public class SerialUtilsKt implements Supplier {

    public static volatile ThreadLocalHolder sharedHandler;
    /**
     * Plain static counter. decrementActive stops at zero, so a call made while it is already zero
     * leaves it unchanged.
     */
    public static int activeCount;
    public static volatile AppState cachedFactory;
    public static final int[] coordinatorAttrs = {R.attr.keylines, R.attr.statusBarBackground};
    /**
     * Attribute index arrays are read by position, so the order of entries fixes the index each
     * attribute's value is found at; reordering them shifts every later index.
     */
    public static final int[] layoutAnchorAttrs = {16842931, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
    public static final int[] layoutAttrs = {16842755, 16842960, 16842961};
    public static final int[] dialogAttrs = {16842755, 16842961};
    public static final int[] countryCodePickerAttrs = {com.miravel.pdf.maker.R.attr.ccpDialog_allowSearch, com.miravel.pdf.maker.R.attr.ccpDialog_background, com.miravel.pdf.maker.R.attr.ccpDialog_backgroundColor, com.miravel.pdf.maker.R.attr.ccpDialog_cornerRadius, com.miravel.pdf.maker.R.attr.ccpDialog_fastScroller_bubbleColor, com.miravel.pdf.maker.R.attr.ccpDialog_fastScroller_bubbleTextAppearance, com.miravel.pdf.maker.R.attr.ccpDialog_fastScroller_handleColor, com.miravel.pdf.maker.R.attr.ccpDialog_initialScrollToSelection, com.miravel.pdf.maker.R.attr.ccpDialog_keyboardAutoPopup, com.miravel.pdf.maker.R.attr.ccpDialog_searchEditTextTint, com.miravel.pdf.maker.R.attr.ccpDialog_showCloseIcon, com.miravel.pdf.maker.R.attr.ccpDialog_showFastScroller, com.miravel.pdf.maker.R.attr.ccpDialog_showFlag, com.miravel.pdf.maker.R.attr.ccpDialog_showNameCode, com.miravel.pdf.maker.R.attr.ccpDialog_showPhoneCode, com.miravel.pdf.maker.R.attr.ccpDialog_showTitle, com.miravel.pdf.maker.R.attr.ccpDialog_textColor, com.miravel.pdf.maker.R.attr.ccp_areaCodeDetectedCountry, com.miravel.pdf.maker.R.attr.ccp_arrowColor, com.miravel.pdf.maker.R.attr.ccp_arrowSize, com.miravel.pdf.maker.R.attr.ccp_autoDetectCountry, com.miravel.pdf.maker.R.attr.ccp_autoDetectLanguage, com.miravel.pdf.maker.R.attr.ccp_autoFormatNumber, com.miravel.pdf.maker.R.attr.ccp_backgroundColor, com.miravel.pdf.maker.R.attr.ccp_clickable, com.miravel.pdf.maker.R.attr.ccp_contentColor, com.miravel.pdf.maker.R.attr.ccp_countryAutoDetectionPref, com.miravel.pdf.maker.R.attr.ccp_countryPreference, com.miravel.pdf.maker.R.attr.ccp_customMasterCountries, com.miravel.pdf.maker.R.attr.ccp_defaultCode, com.miravel.pdf.maker.R.attr.ccp_defaultLanguage, com.miravel.pdf.maker.R.attr.ccp_defaultNameCode, com.miravel.pdf.maker.R.attr.ccp_defaultPhoneCode, com.miravel.pdf.maker.R.attr.ccp_dialogTextColor, com.miravel.pdf.maker.R.attr.ccp_enableHint, com.miravel.pdf.maker.R.attr.ccp_enablePhoneAutoFormatter, com.miravel.pdf.maker.R.attr.ccp_excludedCountries, com.miravel.pdf.maker.R.attr.ccp_flagBorderColor, com.miravel.pdf.maker.R.attr.ccp_hideNameCode, com.miravel.pdf.maker.R.attr.ccp_hidePhoneCode, com.miravel.pdf.maker.R.attr.ccp_hintExampleNumber, com.miravel.pdf.maker.R.attr.ccp_hintExampleNumberType, com.miravel.pdf.maker.R.attr.ccp_internationalFormattingOnly, com.miravel.pdf.maker.R.attr.ccp_keyboardAutoPopOnSearch, com.miravel.pdf.maker.R.attr.ccp_padding, com.miravel.pdf.maker.R.attr.ccp_rememberLastSelection, com.miravel.pdf.maker.R.attr.ccp_selectionDialogShowSearch, com.miravel.pdf.maker.R.attr.ccp_selectionMemoryTag, com.miravel.pdf.maker.R.attr.ccp_setCountryByTimeZone, com.miravel.pdf.maker.R.attr.ccp_showArrow, com.miravel.pdf.maker.R.attr.ccp_showFlag, com.miravel.pdf.maker.R.attr.ccp_showFullName, com.miravel.pdf.maker.R.attr.ccp_showNameCode, com.miravel.pdf.maker.R.attr.ccp_showPhoneCode, com.miravel.pdf.maker.R.attr.ccp_textColor, com.miravel.pdf.maker.R.attr.ccp_textFont, com.miravel.pdf.maker.R.attr.ccp_textGravity, com.miravel.pdf.maker.R.attr.ccp_textSize, com.miravel.pdf.maker.R.attr.ccp_useDummyEmojiForPreview, com.miravel.pdf.maker.R.attr.ccp_useFlagEmoji};
    /**
     * Five named marker objects created once at class load; as static finals, every use shares the
     * same instance.
     */
    public static final Symbol stateCompletingAlready = new Symbol("COMPLETING_ALREADY", 10);
    public static final Symbol stateCompletingWaitingChildren = new Symbol("COMPLETING_WAITING_CHILDREN", 10);
    public static final Symbol stateCompletingRetry = new Symbol("COMPLETING_RETRY", 10);
    public static final Symbol stateTooLateToCancel = new Symbol("TOO_LATE_TO_CANCEL", 10);
    public static final Symbol stateSealed = new Symbol("SEALED", 10);
    /**
     * Two shared bindings, one for each boolean value, built once so that callers can reuse them
     * instead of allocating new ones.
     */
    public static final SaveStatusBinding falseFlag = new SaveStatusBinding(false);
    public static final SaveStatusBinding trueFlag = new SaveStatusBinding(true);

    /**
     * Collects the receiver flow through a ChannelFlowSuspend that runs the given block, wrapped
     * in a SuspendBlock, with the empty context, capacity 0 and the SUSPEND start mode.
     * Undefined.VALUE is passed as the collector.
     */
    public static final Object executeInContext(final Flow $this$executeInContext, final Function2 block, Continuation frame) {
        Object coroutine_SUSPENDED;
        final SuspendBlock suspendBlock = new SuspendBlock(block, null);
        final EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        final int bufferSize = PurchaseData.BUFFERED;
        Intrinsics.checkNotNullParameter(empty, "context");
        final CoroutineStart suspend = CoroutineStart.SUSPEND;
        Intrinsics.checkNotNullExpressionValue(empty, EmptyCoroutineContext.INSTANCE);
        coroutine_SUSPENDED = new ChannelFlowSuspend<Object>(suspendBlock, $this$executeInContext, empty, 0, suspend).collect(Undefined.VALUE, frame);
        // Any result other than the suspension marker becomes KotlinUnit, so callers see only the
        // marker or Unit; the check below repeats this and changes nothing further.
        if (coroutine_SUSPENDED != CoroutineSingletons.COROUTINE_SUSPENDED) {
            coroutine_SUSPENDED = KotlinUnit.INSTANCE;
        }
        if (coroutine_SUSPENDED != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return KotlinUnit.INSTANCE;
        }
        return coroutine_SUSPENDED;
    }

    /**
     * Converts a value from sourceUnit to targetUnit by probing how many target units fit in one
     * source unit. Only targetUnit is null-checked here.
     */
    public static final double convertDuration(final double $this$convertDuration, final BillingClientImpl sourceUnit, final BillingClientImpl targetUnit) {
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        final TimeUnit timeUnit = sourceUnit.timeUnit;
        final long n = 1L;
        final long convert = targetUnit.timeUnit.convert(n, timeUnit);
        // A positive count means the source unit is at least as coarse as the target, so
        // multiplying is exact. For example, 2.0 hours to minutes gives a count of 60 and a result
        // of 120.0.
        if (convert > 0L) {
            return $this$convertDuration * convert;
        }
        // A finer source truncates the probe to 0, so the code divides by the source units per
        // target unit instead. For example, 90 seconds to minutes gives 0, then 90 / 60 = 1.5.
        return $this$convertDuration / sourceUnit.timeUnit.convert(n, targetUnit.timeUnit);
    }

    public static final Flow wrapIfNeeded(final Flow flow) {
        final FlowConfig.Mode mode = FlowConfig.MODE;
        final FlowConfig.Kind kind = FlowConfig.KIND;
        // A flow already wrapped with the current MODE and KIND is returned as is, which avoids
        // stacking identical wrappers; any other flow, including a wrapper with different
        // settings, gets a new wrapper.
        if (flow instanceof FlowWrapper && ((FlowWrapper) flow).mode == mode && ((FlowWrapper) flow).kind == kind) {
            return flow;
        }
        return new FlowWrapper<>(flow, mode, kind);
    }

    public static void decrementActive() {
        // Reads the counter once into a local and writes back only when the read value was
        // positive.
        int activeCount = SerialUtilsKt.activeCount;
        if (activeCount > 0) {
            SerialUtilsKt.activeCount = activeCount - 1;
        }
    }

    // Keeps a single element as is and turns several into an ArrayList.
    public static final Object appendToList(Object obj, final Object o) {
        // Null stands for "no elements yet", so the first element is stored bare rather than in a
        // list.
        if (obj == null) {
            obj = o;
        }
        else if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(o);
        }
        else {
            // The second element promotes the bare value to a list of initial capacity 4, holding
            // the old value then the new one. For example, null plus a gives a, a plus b gives [a,
            // b], and adding c appends to that same list.
            final ArrayList c = new ArrayList(4);
            c.add(obj);
            c.add(o);
            obj = c;
        }
        return obj;
    }

    /**
     * Resolves a serializer for a reflected type. It gathers the argument types, looks them up in
     * one of four caches chosen by nullability and by whether arguments exist, and on a miss
     * builds one from ms. It returns null when the needed argument serializers or the built
     * serializer come back null, and also when a parametrized lookup fails while allowFailures is
     * false.
     */
    public static final PromoDialog serializerForType(final q ms, final KType kType, final boolean allowFailures) {
        final KClass classOf = OneMonthPurchaseTask.classOf(kType);
        final boolean markedNullable = kType.isMarkedNullable();
        final Iterable arguments = kType.getArguments();
        // The computed size is only an initial capacity; the list still grows as arguments are
        // added.
        final ArrayList list = new ArrayList(DuplicateDocumentsFragment.collectionSizeOrDefault(arguments, 10));
        final Iterator iterator = arguments.iterator();
        while (iterator.hasNext()) {
            final KType type = ((KTypeProjection) iterator.next()).type;
            if (type != null) {
                list.add(type);
            }
            else {
                final StringBuilder sb = new StringBuilder();
                sb.append("Star projections in type arguments are not allowed, but had ");
                sb.append(kType);
                // A star projection has no type, and it aborts the whole lookup with the full type
                // in the message instead of being skipped.
                throw new IllegalArgumentException(sb.toString().toString());
            }
        }
        PromoDialog cached;
        if (list.isEmpty()) {
            final SerializerCacheContract<? extends Object> cache = SerializersKt.CACHE;
            Intrinsics.checkNotNullParameter(classOf, "clazz");
            if (!markedNullable) {
                cached = SerializersKt.CACHE.get(classOf);
                if (cached == null) {
                    cached = null;
                }
            }
            else {
                // Nullable types use a separate cache, and values taken from either cache are
                // returned without passing through makeNullable below.
                cached = SerializersKt.NULLABLE_CACHE.get(classOf);
            }
        }
        else {
            final SerializerCacheContract<? extends Object> cache2 = SerializersKt.CACHE;
            Intrinsics.checkNotNullParameter(classOf, "clazz");
            Object o;
            if (!markedNullable) {
                o = SerializersKt.PARAMETRIZED_CACHE.get(classOf, list);
            }
            else {
                o = SerializersKt.NULLABLE_PARAMETRIZED_CACHE.get(classOf, list);
            }
            // With allowFailures true, a cached Failure counts as a miss and falls through to
            // construction.
            if (allowFailures) {
                cached = (PromoDialog) (o instanceof Result.Failure ? null : o);
            }
            else {
                // With allowFailures false, any failure recorded in the parametrized cache ends
                // the lookup with null, and no construction is attempted.
                if (Result.exceptionOrNull(o) != null) {
                    return null;
                }
                cached = (PromoDialog) o;
            }
        }
        if (cached == null) {
            PromoDialog promoDialog;
            if (list.isEmpty()) {
                // Types without arguments are built by the static O of q, with no argument
                // serializers.
                promoDialog = q.O(ms, classOf, null, 2, null);
            }
            else {
                // A null list means some argument serializer could not be resolved, and the whole
                // result becomes null.
                final List argSerializers = FeatureFlags.argumentSerializers(ms, list, allowFailures);
                if (argSerializers == null) {
                    return null;
                }
                final PromoDialog constructedSerializer = FeatureFlags.constructedSerializer(classOf, list, argSerializers);
                if ((promoDialog = constructedSerializer) == null) {
                    // When constructedSerializer yields nothing, ms is asked through N with the
                    // same class and argument serializers.
                    promoDialog = ms.N(classOf, argSerializers);
                }
            }
            if (promoDialog == null) {
                return null;
            }
            // Only freshly built serializers are made nullable here; cached ones are returned as
            // they were found.
            if (markedNullable) {
                return TypeUtils.makeNullable(promoDialog);
            }
            return promoDialog;
        }
        return cached;
    }

    // Reports every element whose bit is set in the required mask but not in the seen mask.
    public static final void throwMissingFields(final int seen, final int required, final SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        final ArrayList<String> list = new ArrayList<String>();
        // Keeps the bits that are required but unseen. For example, seen 0b101 and required 0b111
        // leave 0b010, so only the name of element 1 is reported.
        int missing = ~seen & required;
        // Bit position j is element index j, and the unsigned shift keeps a set top bit from
        // spreading, so each of the 32 positions is tested exactly once.
        for (int j = 0; j < 32; ++j) {
            if ((missing & 0x1) != 0x0) {
                list.add(serialDescriptor.getElementName(j));
            }
            missing >>>= 1;
        }
        // Throws in every case; if no required bit is missing, the exception carries an empty name
        // list.
        throw new MissingFieldsException(list, serialDescriptor.getSerialName());
    }

    /**
     * Declared to return Void but always throws; it builds a message that names the base class in
     * quotes as the lookup scope.
     */
    public static final Void throwUnknownDiscriminator(final String str, final KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "baseClass");
        final StringBuilder sb = new StringBuilder();
        sb.append("in the scope of '");
        sb.append(kClass.getName());
        sb.append('\'');
        final String string = sb.toString();
        StringBuilder sb2;
        // A null discriminator means none was present in the input, while a non-null one names a
        // class that has no registered serializer.
        if (str == null) {
            sb2 = new StringBuilder();
            sb2.append("Class discriminator was missing and no default polymorphic serializers were registered ");
            sb2.append(string);
        }
        else {
            sb2 = new StringBuilder();
            sb2.append("Class '");
            sb2.append(str);
            sb2.append("' is not registered for polymorphic serialization ");
            sb2.append(string);
            sb2.append(".\nMark the base class as 'sealed' or register the serializer explicitly.");
        }
        final String string2 = sb2.toString();
        throw new UnknownDiscriminatorException(string2);
    }

    public static final Object withThreadContext(final CoroutineContext coroutineContext, final Object o, final Object o2, final Function2 function2, final Continuation continuation) {
        // Installs o2 into the thread context and keeps the previous value so that it can be put
        // back afterwards.
        final Object updateThreadContext = WebViewPostRunnableAlt.updateThreadContext(coroutineContext, o2);
        final Object invoke;
        try {
            // The block receives o and a holder that pairs the caller's continuation with this
            // context.
            final ContinuationHolder continuationHolder = new ContinuationHolder(continuation, coroutineContext);
            TypeIntrinsics.markFunction(function2, 2);
            invoke = function2.invoke(o, continuationHolder);
        }
        finally {
            // Restoring in finally puts the old thread context back even when the block throws,
            // and also when it returns the suspension marker.
            WebViewPostRunnableAlt.restoreThreadContext(coroutineContext, updateThreadContext);
        }
        if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation, "frame");
        }
        return invoke;
    }

    public static final byte charToTableByte(final char c) {
        byte b;
        // Characters below '~' index the byte table, which therefore needs at least 126 entries;
        // '~' itself and every higher character map to 0.
        if (c < '~') {
            b = CharTable.BYTE_TABLE[c];
        }
        else {
            b = 0;
        }
        return b;
    }

    // Returns the state held by a StateRef, or the argument itself otherwise.
    public static final Object unwrapValue(final Object o) {
        final boolean b = o instanceof StateRef;
        StateValue unwrapped = null;
        StateRef stateRef;
        if (b) {
            stateRef = (StateRef) o;
        }
        else {
            stateRef = null;
        }
        // A StateRef whose state is null falls through, so the StateRef itself is returned, not
        // null.
        if (stateRef != null) {
            final StateValue unwrapped2 = stateRef.state;
            if (unwrapped2 != null) {
                unwrapped = unwrapped2;
            }
        }
        Object o2;
        if (unwrapped != null) {
            o2 = unwrapped;
        }
        else {
            o2 = o;
        }
        return o2;
    }

    /**
     * Every call creates a new empty TreeSet with natural ordering, so elements later added to it
     * must be mutually comparable.
     */
    @Override
    public Object get() {
        return new TreeSet();
    }

    public void abort() {
        throw null;
    }

    public void setEnabled(boolean bl) {
    }

    public void reject(boolean bl) {
        throw null;
    }

    public void abortCompletion() {
        throw null;
    }
}
