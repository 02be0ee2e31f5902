/*
 * Four jobs share this class, and each constructor picks one by setting kind. Kind 1 builds a
 * shape outline from four corner treatments and the edges between them. Kind 2 builds an ad
 * overlay from a web view and shows it. Kind 3 keeps an ordered list of child source holders and
 * prepares, offsets and releases them. Kind 0 holds a navigation entry's lifecycle and saved
 * state. The same Object fields are cast to different types for each kind, so a method works only
 * on an instance built by the constructor whose field types it expects.
 */
package app.ads;

import shape.CornerSize;
import shape.CornerTreatment;
import shape.ShapeBuilder;
import shape.ShapeCorners;
import shape.ShapeEdgeArray;
import shape.TransformedOperation;

import corner.CornerStyle;

import render.ShapeMeasure;

import runtime.ClassNames;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.d0_2;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.L1_2;
import com.google.android.gms.internal.ads.Ta;
import com.google.android.gms.internal.ads.Ya;
import com.google.android.gms.internal.ads.Za;
import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.zzap;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbkg;
import com.google.android.gms.internal.ads.zzbkv;
import com.google.android.gms.internal.ads.zzbl;
import com.google.android.gms.internal.ads.zzcai;
import com.google.android.gms.internal.ads.zzcfe;
import com.google.android.gms.internal.ads.zzcfq;
import com.google.android.gms.internal.ads.zzcwe;
import com.google.android.gms.internal.ads.zzdd;
import com.google.android.gms.internal.ads.zzdef;
import com.google.android.gms.internal.ads.zzdfv;
import com.google.android.gms.internal.ads.zzdgg;
import com.google.android.gms.internal.ads.zzdoh;
import com.google.android.gms.internal.ads.zzdpc;
import com.google.android.gms.internal.ads.zzdpg;
import com.google.android.gms.internal.ads.zzdrw;
import com.google.android.gms.internal.ads.zzdsc;
import com.google.android.gms.internal.ads.zzdt;
import com.google.android.gms.internal.ads.zzecd;
import com.google.android.gms.internal.ads.zzeht;
import com.google.android.gms.internal.ads.zzex;
import com.google.android.gms.internal.ads.zzfbt;
import com.google.android.gms.internal.ads.zzfby;
import com.google.android.gms.internal.ads.zzfco;
import com.google.android.gms.internal.ads.zzgdb;
import com.google.android.gms.internal.ads.zzhj;
import com.google.android.gms.internal.ads.zzlh;
import com.google.android.gms.internal.ads.zzmo;
import com.google.android.gms.internal.ads.zzph;
import com.google.android.gms.internal.ads.zzug;
import com.google.android.gms.internal.ads.zzuv;
import com.google.android.gms.internal.ads.zzuz;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvj;
import com.google.android.gms.internal.ads.zzxc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import bundle.BundleFactory;

import core.ArgumentPair;
import core.LazyValue;

import navigation.Destination;
import navigation.NavEntry;
import navigation.NavigationMarker;

import savedstate.SavedStateController;

import stateinternal.SavedStateControllerImpl;

import tasks.TaggedAction;

/**
 * d and f_3 read only the field types that the twelve-argument constructor stores. Every other
 * method casts fields to the types stored by one other constructor. On an instance of the wrong
 * kind, a non-null field that holds another type makes the cast throw ClassCastException.
 */
public final class CornerShapeOverlay implements zzdgg {
    // Selects which of the merged roles this instance plays; set by each constructor.
    public final int kind;
    /**
     * For kind 1, holds the four corner treatments in buildPath's order: 0 top right, 1 bottom
     * right, 2 bottom left, 3 top left. For kind 2 it holds the context, for kind 3 the player
     * info given to each child source, and for kind 0 the entry itself.
     */
    public final Object cornerTreatments;
    /**
     * Holds the per-corner transforms for kind 1, the web view factory for kind 2, the ordered
     * holder list for kind 3 and the destination for kind 0.
     */
    public final Object cornerMatrices;
    /**
     * Holds the per-edge transforms for kind 1, the ad config for kind 2, the identity map from
     * period to holder for kind 3 and the arguments bundle for kind 0.
     */
    public final Object edgeMatrices;
    /**
     * Holds the reusable corner anchor point for kind 1, the version info for kind 2, the map
     * keyed by each holder's b value for kind 3 and the saved-state bundle for kind 0.
     */
    public final Object anchorPoint;
    /**
     * Holds the path that collects edges overlapping a corner for kind 1, the ad response for kind
     * 2, the source listener for kind 3 and the host lifecycle state for kind 0.
     */
    public Object edgePath;
    /**
     * Holds the bounds rectangle path for kind 1, the component future for kind 2, the map from
     * holder to its Za record for kind 3 and, for kind 0, the state that updateLifecycleState
     * compares with edgePath. Kind 0 starts it at INITIALIZED.
     */
    public Object clipPath;
    /**
     * Holds the single edge treatment reused for all four edges for kind 1, the web view for kind
     * 2, the set of holders that are prepared but tracked for cleanup for kind 3 and the view
     * model store provider for kind 0.
     */
    public final Object edgeTreatments;
    /**
     * Holds a two-float point buffer for kind 1, the settings for kind 2, the collector for kind 3
     * and the id string for kind 0.
     */
    public final Object edgeScratch;
    /**
     * Holds a second two-float buffer for the next corner's start for kind 1, the overlay listener
     * for kind 2, the handler wrapper for kind 3 and the saved-state controller for kind 0.
     */
    public final Object cornerScratch;
    /**
     * Holds the edge outline scratch path for kind 1 and the reward handler for kind 2. For kind 3
     * it holds the transfer listener, which onEvent sets before any preparing. For kind 0 it holds
     * the lifecycle registry.
     */
    public Object tempPath;
    /**
     * Holds the corner outline scratch path for kind 1, the overlay reporter for kind 2, the
     * current shuffle order for kind 3 and the lazily built value for kind 0.
     */
    public Object scratchPath;
    /**
     * Kind 1 sets this true, which turns on overlap handling in buildPath. For kind 2 it is
     * useSettings. For kind 3 it turns true once onEvent has prepared every holder. For kind 0 it
     * turns true after the first restore in updateLifecycleState.
     */
    public boolean enabled;

    /**
     * Kind 2 constructor. It stores the arguments one to one, so d can read them back under the
     * same fields.
     */
    public CornerShapeOverlay(Context context, zzdpc webViewFactory, zzfco adConfig, VersionInfoParcel versionInfo,
            zzfbt adResponse, zzcai componentFuture, zzcfe webView, zzbkg settings, boolean useSettings,
            zzecd overlayListener, zzdrw rewardHandler, zzdsc overlayReporter) {
        kind = 2;
        cornerTreatments = context;
        cornerMatrices = webViewFactory;
        edgeMatrices = adConfig;
        this.anchorPoint = versionInfo;
        this.edgePath = adResponse;
        this.clipPath = componentFuture;
        edgeTreatments = webView;
        this.edgeScratch = settings;
        this.enabled = useSettings;
        this.cornerScratch = overlayListener;
        this.tempPath = rewardHandler;
        this.scratchPath = overlayReporter;
    }

    /**
     * Works in two passes. The first places each corner treatment at its corner of bounds, and the
     * second joins each corner's end to the next corner's start with a straight edge. The result
     * goes into path, and is unioned with overlapPath when any edge overlapped a corner. When
     * measure is non-null, a copy of every corner and edge transform and its shadow operations is
     * stored in measure's ShapeBuilder target.
     */
    public void buildPath(ShapeCorners shape, float interpolation, RectF bounds, ShapeMeasure measure, Path path) {
        Matrix[] edgeTransforms = (Matrix[]) edgeMatrices;
        float[] point = (float[]) this.edgeScratch;
        CornerTreatment[] corners = (CornerTreatment[]) cornerTreatments;
        Matrix[] cornerTransforms = (Matrix[]) cornerMatrices;
        // These Path objects are fields reused on every call, so they are cleared here; otherwise
        // the previous outline would still be in them.
        path.rewind();
        Path overlapPath = (Path) this.edgePath;
        overlapPath.rewind();
        Path boundsPath = (Path) this.clipPath;
        boundsPath.rewind();
        // boundsPath holds the bounds rectangle, which is later subtracted from edge outlines that
        // meet a corner.
        boundsPath.addRect(bounds, Path.Direction.CW);
        int next;
        for (int index = 0; index < 4; index = next) {
            PointF anchor = (PointF) this.anchorPoint;
            CornerSize size = index != 1 ? index != 2 ? index != 3 ? shape.topRightCornerSize
                    : shape.topLeftCornerSize : shape.bottomLeftCornerSize : shape.bottomRightCornerSize;
            CornerStyle style;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        style = shape.topRightCorner;
                    } else {
                        style = shape.topLeftCorner;
                    }
                } else {
                    style = shape.bottomLeftCorner;
                }
            } else {
                style = shape.bottomRightCorner;
            }
            CornerTreatment corner = corners[index];
            style.buildCornerPath(corner, interpolation, size.getSize(bounds));
            next = index + 1;
            // The rotation is (index + 1) % 4 times 90 degrees. Index 0 gets 90, index 1 gets 180,
            // index 2 gets 270 and index 3 gets 0, because 4 % 4 is 0.
            float angle = next % 4 * 90;
            cornerTransforms[index].reset();
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        anchor.set(bounds.right, bounds.top);
                    } else {
                        anchor.set(bounds.left, bounds.top);
                    }
                } else {
                    anchor.set(bounds.left, bounds.bottom);
                }
            } else {
                anchor.set(bounds.right, bounds.bottom);
            }
            // setTranslate followed by preRotate applies the rotation first, in the corner's local
            // frame, and then moves the result to the anchor corner of bounds.
            cornerTransforms[index].setTranslate(anchor.x, anchor.y);
            cornerTransforms[index].preRotate(angle);
            CornerTreatment cornerEnd = corners[index];
            // The corner's end point, mapped into bounds coordinates, becomes the origin of this
            // edge's transform, with the same rotation. That way each edge starts exactly where
            // its corner ends.
            point[0] = cornerEnd.endX;
            point[1] = cornerEnd.endY;
            cornerTransforms[index].mapPoints(point);
            edgeTransforms[index].reset();
            edgeTransforms[index].setTranslate(point[0], point[1]);
            edgeTransforms[index].preRotate(angle);
        }
        int following;
        for (int index = 0; index < 4; index = following) {
            CornerTreatment corner = corners[index];
            // Each corner starts at (0, startY) in its local frame. The first corner opens the
            // outline with moveTo, and the others use lineTo from the previous edge's end.
            point[0] = 0.0F;
            point[1] = corner.startY;
            cornerTransforms[index].mapPoints(point);
            if (index == 0) {
                path.moveTo(point[0], point[1]);
            } else {
                path.lineTo(point[0], point[1]);
            }
            corners[index].applyToPath(cornerTransforms[index], path);
            // Corner shadow bits use indexes 0 to 3 and edge bits use 4 to 7. The matrix and the
            // operation list are copied because the corner treatments and matrices are reused on
            // the next call.
            if (measure != null) {
                CornerTreatment cornerPath = corners[index];
                Matrix matrix = cornerTransforms[index];
                ShapeBuilder builder = (ShapeBuilder) measure.target;
                BitSet flags = builder.shadowFlags;
                flags.set(index, false);
                ShapeEdgeArray[] cornerOperations = builder.cornerOperations;
                cornerPath.addConnectingShadow(cornerPath.endShadowAngle);
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList list = new ArrayList<>((ArrayList) cornerPath.shadowOperations);
                cornerOperations[index] = new TransformedOperation(list, matrixCopy);
            }
            Path edgeOutline = (Path) this.tempPath;
            CornerTreatment edge = (CornerTreatment) edgeTreatments;
            following = index + 1;
            // nextIndex wraps from 3 back to 0, so the last edge runs from the top-left corner
            // back to the first corner.
            int nextIndex = following % 4;
            CornerTreatment current = corners[index];
            point[0] = current.endX;
            point[1] = current.endY;
            cornerTransforms[index].mapPoints(point);
            float[] nextPoint = (float[]) this.cornerScratch;
            CornerTreatment nextCorner = corners[nextIndex];
            nextPoint[0] = 0.0F;
            nextPoint[1] = nextCorner.startY;
            cornerTransforms[nextIndex].mapPoints(nextPoint);
            // The edge length is the distance from this corner's end to the next corner's start,
            // minus 0.001 and never below zero. Points 10 apart give 9.999, and points 0.0005
            // apart give 0.
            float edgeLength = Math.max((float) Math.hypot(point[0] - nextPoint[0], point[1] - nextPoint[1]) - 0.001F,
                    0.0F);
            CornerTreatment currentEnd = corners[index];
            point[0] = currentEnd.endX;
            point[1] = currentEnd.endY;
            cornerTransforms[index].mapPoints(point);
            if (index != 1 && index != 3) {
                Math.abs(bounds.centerY() - point[1]);
            } else {
                Math.abs(bounds.centerX() - point[0]);
            }
            // The shared edge treatment is reset with the arguments 0, 270, 0 and given a line to
            // (edgeLength, 0) in its local frame. The edge matrix then maps it onto the outline.
            edge.reset(0.0F, 270.0F, 0.0F);
            edge.lineTo(edgeLength, 0.0F);
            edgeOutline.reset();
            edge.applyToPath(edgeTransforms[index], edgeOutline);
            // If overlap handling is on and the edge outline meets either neighbouring corner, the
            // edge is drawn into overlapPath as its own subpath. Otherwise it continues the main
            // outline in path.
            if (this.enabled && (hasVisibleIntersection(edgeOutline, index)
                    || hasVisibleIntersection(edgeOutline, nextIndex))) {
                edgeOutline.op(edgeOutline, boundsPath, Path.Op.DIFFERENCE);
                point[0] = 0.0F;
                point[1] = edge.startY;
                edgeTransforms[index].mapPoints(point);
                overlapPath.moveTo(point[0], point[1]);
                edge.applyToPath(edgeTransforms[index], overlapPath);
            } else {
                edge.applyToPath(edgeTransforms[index], path);
            }
            if (measure != null) {
                Matrix matrix = edgeTransforms[index];
                ShapeBuilder builder = (ShapeBuilder) measure.target;
                builder.shadowFlags.set(index + 4, false);
                ShapeEdgeArray[] edgeOperations = builder.edgeOperations;
                edge.addConnectingShadow(edge.endShadowAngle);
                Matrix matrixCopy = new Matrix(matrix);
                ArrayList list = new ArrayList<>((ArrayList) edge.shadowOperations);
                edgeOperations[index] = new TransformedOperation(list, matrixCopy);
            }
        }
        path.close();
        overlapPath.close();
        // The union is skipped when no edge went into overlapPath, so a plain outline needs no
        // path operation.
        if (!overlapPath.isEmpty()) {
            path.op(overlapPath, Path.Op.UNION);
        }
    }

    /**
     * Kind 0: returns a new bundle holding all of the stored arguments, or null when the entry has
     * no arguments. Because the mappings are copied into a fresh bundle, changing it does not
     * alter the stored arguments.
     */
    public Bundle toBundle() {
        Bundle arguments = (Bundle) edgeMatrices;
        if (arguments == null) {
            return null;
        }
        Bundle bundle = BundleFactory.create(Arrays.copyOf(new ArgumentPair[0], 0));
        bundle.putAll(arguments);
        return bundle;
    }

    /**
     * Draws corner index's treatment into the scratch path and intersects edgeOutline with it in
     * place, so the caller's outline is changed. Only the bounds computed after the intersection
     * decide the result. It is true when those bounds are non-empty, or when they are both wider
     * and taller than 1.
     */
    public boolean hasVisibleIntersection(Path edgeOutline, int index) {
        Path cornerOutline = (Path) this.scratchPath;
        cornerOutline.reset();
        ((CornerTreatment[]) cornerTreatments)[index].applyToPath(((Matrix[]) cornerMatrices)[index], cornerOutline);
        RectF bounds = new RectF();
        edgeOutline.computeBounds(bounds, true);
        cornerOutline.computeBounds(bounds, true);
        edgeOutline.op(cornerOutline, Path.Op.INTERSECT);
        edgeOutline.computeBounds(bounds, true);
        return !bounds.isEmpty() || bounds.width() > 1.0F && bounds.height() > 1.0F;
    }

    /**
     * Kind 2. If webView.H0() is true and the flag read for zzbdc.Q0 is true, a new web view is
     * made from the factory and wired up first. The method then builds the overlay options from
     * the settings and the ad response, calls listener.c() when a listener is given, and hands a
     * new AdOverlayInfoParcel to zzn.a with the overlay reporter. If building the web view throws
     * zzcfq, it logs and returns without showing anything.
     */
    @Override
    public void d(boolean overlayFlag, Context context, zzcwe listener) {
        boolean useSettings = this.enabled;
        zzfco adConfig = (zzfco) edgeMatrices;
        zzfbt adResponse = (zzfbt) this.edgePath;
        zzbkg settings = (zzbkg) this.edgeScratch;
        zzdoh component = (zzdoh) zzgdb.j((zzcai) this.clipPath);
        zzcfe webView;
        try {
            webView = (zzcfe) edgeTreatments;
            if (webView.H0()) {
                L1_2 flagKey = zzbdc.Q0;
                if ((Boolean) zzbd.d.c.a(flagKey)) {
                    // The replacement web view gets a reward handler on "/reward" and the
                    // component's settings hook. It is then loaded with the response's server
                    // values.
                    webView = ((zzdpc) cornerMatrices).a(adConfig.e, null, null);
                    zzdef rewardListener = component.d();
                    webView.w0("/reward", new zzbkv(rewardListener));
                    zzdpg clickListener = new zzdpg();
                    component.g().a(webView, true, useSettings ? settings : null, ((zzdrw) tempPath).d);
                    webView.J().g = new zzeht(clickListener, webView);
                    // webView is reassigned above, so it is not effectively final. The lambda
                    // therefore captures this separate local instead.
                    zzcfe loadedView = webView;
                    webView.J().h = () -> loadedView.g0();
                    zzfby server = adResponse.s;
                    webView.v0(server.b, server.a);
                }
            }
        } catch (zzcfq exception) {
            int logLevel = zze.b;
            zzo.e("", exception);
            return;
        }
        webView.C0(true);
        // When useSettings is false, every settings-derived value falls back to false or 0.0F.
        // Fields b and c of settings are read while holding the lock on the settings object.
        boolean settingsResult = useSettings ? settings.a(false) : false;
        zzs utilities = zzv.C.c;
        boolean contextCheck = zzs.h((Context) cornerTreatments);
        boolean settingsState;
        if (useSettings) {
            boolean lockedState;
            synchronized (settings) {
                lockedState = settings.b;
            }
            if (lockedState) {
                settingsState = true;
            } else {
                settingsState = false;
            }
        } else {
            settingsState = false;
        }
        float settingsLevel;
        if (useSettings) {
            synchronized (settings) {
                settingsLevel = settings.c;
            }
        } else {
            settingsLevel = 0.0F;
        }
        boolean responseOption = adResponse.O;
        boolean responseExtraOption = adResponse.P;
        zzl options = new zzl(settingsResult, contextCheck, settingsState, settingsLevel, overlayFlag, responseOption,
                responseExtraOption);
        if (listener != null) {
            listener.c();
        }
        Object creator = AdOverlayInfoParcel.CREATOR;
        zzdfv clickHandler = component.e();
        int orientation = adResponse.Q;
        VersionInfoParcel versionInfo = (VersionInfoParcel) this.anchorPoint;
        String url = adResponse.B;
        zzfby server = adResponse.s;
        String serverFirst = server.b;
        String serverSecond = server.a;
        // The overlay listener is passed only when adResponse.b() returns true; otherwise null is
        // passed.
        zzecd overlayListener = adResponse.b() ? (zzecd) cornerScratch : null;
        String configValue = adConfig.f;
        String webViewValue = webView.n();
        zzn.a(context, new AdOverlayInfoParcel(clickHandler, webView, orientation, versionInfo, url, options,
                serverFirst, serverSecond, configValue, listener, overlayListener, webViewValue), true,
                (zzdsc) scratchPath);
    }

    /**
     * Kind 0. On the first call only, while enabled is false, it attaches the controller, calls
     * a0_2.d on the entry when a store provider exists, and restores from the saved-state bundle.
     * It then sets the registry to whichever of edgePath and clipPath comes first in
     * Lifecycle.State order. With STARTED and CREATED, it sets CREATED.
     */
    public void updateLifecycleState() {
        LifecycleRegistry registry = (LifecycleRegistry) this.tempPath;
        SavedStateController controller = (SavedStateController) this.cornerScratch;
        if (!enabled) {
            controller.impl.attach();
            enabled = true;
            if ((NavigationMarker) edgeTreatments != null) {
                a0_2.d((NavEntry) cornerTreatments);
            }
            controller.restore((Bundle) anchorPoint);
        }
        if (((Lifecycle.State) edgePath).ordinal() < ((Lifecycle.State) clipPath).ordinal()) {
            registry.g((Lifecycle.State) edgePath);
            return;
        }
        registry.g((Lifecycle.State) clipPath);
    }

    @Override
    public zzfbt f_3() {
        return (zzfbt) edgePath;
    }

    /**
     * Kind 3. It recomputes each holder's d as the sum of c() over the holders before it, so
     * counts 3, 2 and 4 give 0, 3 and 5. It then wraps the holders and the current shuffle order
     * in a db. With no holders it returns zzbl.a.
     */
    public zzbl getMediaSource() {
        ArrayList holders = (ArrayList) cornerMatrices;
        if (!holders.isEmpty()) {
            int offset = 0;
            for (int index = 0; index < holders.size(); index++) {
                ab holder = (ab) holders.get(index);
                holder.d = offset;
                offset += holder.a.o.b.c();
            }
            return new db(holders, (zzxc) scratchPath);
        }
        return zzbl.a;
    }

    /**
     * The range checks and the size check are passed to zzdd.c. The holder at index i receives
     * list element i minus fromIndex through a.j. Replacing from 2 to 4 uses list items 0 and 1.
     */
    public zzbl replaceRange(int fromIndex, int toIndex, List list) {
        ArrayList holders = (ArrayList) cornerMatrices;
        zzdd.c(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= holders.size());
        zzdd.c(list.size() == toIndex - fromIndex);
        for (int index = fromIndex; index < toIndex; index++) {
            ((ab) holders.get(index)).a.j((zzap) list.get(index - fromIndex));
        }
        return getMediaSource();
    }

    /**
     * Kind 3. It passes !enabled to zzdd.e, then prepares every holder and adds each one to the
     * tracked set before setting enabled.
     */
    public void onEvent(zzhj transferListener) {
        zzdd.e(!enabled);
        // The listener has to be stored before any preparing, because prepareChildSource passes
        // tempPath to each source.
        this.tempPath = transferListener;
        int index = 0;
        while (true) {
            ArrayList holders = (ArrayList) cornerMatrices;
            if (index >= holders.size()) {
                break;
            }
            ab holder = (ab) holders.get(index);
            prepareChildSource(holder);
            ((HashSet) edgeTreatments).add(holder);
            index++;
        }
        enabled = true;
    }

    /**
     * Kind 3. It removes the period's holder from the map and releases the period through
     * holder.a.i. It also drops the period's a value from holder.c. The tracked-set cleanup runs
     * only while other periods remain. The holder itself is released if it is marked and has no
     * periods left.
     */
    public void releasePeriod(zzvf period) {
        IdentityHashMap periodHolders = (IdentityHashMap) edgeMatrices;
        ab holder = (ab) periodHolders.remove(period);
        holder.a.i(period);
        holder.c.remove(((zzuz) period).a);
        if (!periodHolders.isEmpty()) {
            cleanupReleased();
        }
        maybeReleaseMediaSource(holder);
    }

    /**
     * Kind 3: reports whether onEvent has run.
     */
    public boolean isPrepared() {
        return enabled;
    }

    /**
     * Kind 3. It inserts the list's holders starting at startIndex and returns the rebuilt
     * wrapper. When the list is empty, the shuffle order is left unchanged.
     */
    public zzbl addMediaSources(int startIndex, List list, zzxc shuffleOrder) {
        ArrayList holders = (ArrayList) cornerMatrices;
        if (!list.isEmpty()) {
            this.scratchPath = shuffleOrder;
            for (int index = startIndex; index < list.size() + startIndex; index++) {
                ab holder = (ab) list.get(index - startIndex);
                // Each new holder's d is the previous holder's d plus that holder's count, or 0 at
                // the front. For index greater than startIndex, the previous holder is the one
                // just inserted.
                if (index > 0) {
                    ab previous = (ab) holders.get(index - 1);
                    zzuv timeline = previous.a.o;
                    int previousOffset = previous.d;
                    holder.d = timeline.b.c() + previousOffset;
                    holder.e = false;
                    holder.c.clear();
                } else {
                    holder.d = 0;
                    holder.e = false;
                    holder.c.clear();
                }
                int windowCount = holder.a.o.b.c();
                // Holders at and after the insertion point move up by the new holder's count. For
                // example, offsets 0 and 3 with a count of 4 inserted at index 1 give the new
                // holder 3 and shift the old holder to 7.
                for (int later = index; later < holders.size(); later++) {
                    ((ab) holders.get(later)).d += windowCount;
                }
                holders.add(index, holder);
                ((HashMap) anchorPoint).put(holder.b, holder);
                // Holders added after onEvent are prepared at once. If periods are still active,
                // the new holder is not put into the tracked set; instead info.a.c(info.b) is
                // called.
                if (enabled) {
                    prepareChildSource(holder);
                    if (((IdentityHashMap) edgeMatrices).isEmpty()) {
                        ((HashSet) edgeTreatments).add(holder);
                    } else {
                        Za info = (Za) ((HashMap) clipPath).get(holder);
                        if (info != null) {
                            info.a.c(info.b);
                        }
                    }
                }
            }
        }
        return getMediaSource();
    }

    /**
     * Kind 3. It checks the range through zzdd.c, stores the new shuffle order, removes the range
     * and rebuilds the wrapper.
     */
    public zzbl removeRange(int fromIndex, int toIndex, zzxc shuffleOrder) {
        zzdd.c(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= ((ArrayList) cornerMatrices).size());
        this.scratchPath = shuffleOrder;
        removeMediaSourcesInternal(fromIndex, toIndex);
        return getMediaSource();
    }

    public zzbl setMediaSources(List list, zzxc shuffleOrder) {
        ArrayList holders = (ArrayList) cornerMatrices;
        // After the removal the list is empty, so holders.size() is 0 and the new list is added at
        // the front.
        removeMediaSourcesInternal(0, holders.size());
        return addMediaSources(holders.size(), list, shuffleOrder);
    }

    /**
     * Kind 3. If the given order's b array length differs from the holder count, a new order is
     * made. Its Random is seeded from shuffleOrder.a.nextLong() and the holder count is passed to
     * a.
     */
    public zzbl setShuffleOrder(zzxc shuffleOrder) {
        int size = ((ArrayList) cornerMatrices).size();
        if (shuffleOrder.b.length != size) {
            long nextLong = shuffleOrder.a.nextLong();
            Random random = new Random(nextLong);
            shuffleOrder = new zzxc(random).a(size);
        }
        this.scratchPath = shuffleOrder;
        return getMediaSource();
    }

    /**
     * For each tracked holder whose c is empty, it calls info.a.c(info.b) when a Za record exists
     * and then untracks the holder. It removes through the iterator so that the set can be changed
     * during the loop without ConcurrentModificationException.
     */
    public void cleanupReleased() {
        Iterator iterator = ((HashSet) edgeTreatments).iterator();
        while (iterator.hasNext()) {
            ab holder = (ab) iterator.next();
            if (holder.c.isEmpty()) {
                Za info = (Za) ((HashMap) clipPath).get(holder);
                if (info != null) {
                    info.a.c(info.b);
                }
                iterator.remove();
            }
        }
    }

    /**
     * Acts only on a holder whose e is true and whose c is empty. It removes the holder's Za
     * record, passes the record's b to g and its listener to d and f on the source, and untracks
     * the holder.
     */
    public void maybeReleaseMediaSource(ab holder) {
        if (holder.e && holder.c.isEmpty()) {
            Za info = (Za) ((HashMap) clipPath).remove(holder);
            zzvj source = info.a;
            source.g(info.b);
            Ya listener = info.c;
            source.d(listener);
            source.f(listener);
            ((HashSet) edgeTreatments).remove(holder);
        }
    }

    /**
     * Stores the Za record before calling the source, so the cleanup and release methods can find
     * it. Both handlers use the current thread's looper, or the main looper if the thread has
     * none. Both the transfer listener and the player info are passed to source.a.
     */
    public void prepareChildSource(ab holder) {
        zzug source = holder.a;
        zzlh caller = new zzlh(this);
        Ya listener = new Ya(this, holder);
        Za info = new Za(source, caller, listener);
        ((HashMap) clipPath).put(holder, info);
        String unusedTag = zzex.a;
        Looper looper = Looper.myLooper();
        Looper eventLooper = looper == null ? Looper.getMainLooper() : looper;
        source.b(new Handler(eventLooper, null), listener);
        Looper currentLooper = Looper.myLooper();
        Looper drmLooper = currentLooper == null ? Looper.getMainLooper() : currentLooper;
        source.k(new Handler(drmLooper, null), listener);
        source.a(caller, (zzhj) tempPath, (zzph) cornerTreatments);
    }

    public void removeMediaSourcesInternal(int fromIndex, int toIndex) {
        ArrayList holders = (ArrayList) cornerMatrices;
        // Walks from toIndex - 1 down to fromIndex, so the indexes still to be removed are not
        // shifted by earlier removals. A range from 1 to 3 removes index 2 and then index 1.
        while (--toIndex >= fromIndex) {
            ab holder = (ab) holders.remove(toIndex);
            ((HashMap) anchorPoint).remove(holder.b);
            // Holders after the removed one move down by its count, which keeps the offsets
            // contiguous.
            int windowShift = -holder.a.o.b.c();
            for (int later = toIndex; later < holders.size(); later++) {
                ((ab) holders.get(later)).d += windowShift;
            }
            // The holder is marked with e set to true. It is released only after onEvent, and only
            // if it has no periods left.
            holder.e = true;
            if (enabled) {
                maybeReleaseMediaSource(holder);
            }
        }
    }

    @Override
    public String toString() {
        // Kind 0 gives the entry class's simple name, the id in parentheses and then "
        // destination=" followed by the destination. The other kinds use Object.toString.
        switch (kind) {
            case 0:
                {
                    String name = ClassNames.of(NavEntry.class).simpleName();
                    String idPart = "(" + (String) edgeScratch + ")";
                    String text = name + idPart + " destination=" + (Destination) cornerMatrices;
                    return text;
                }
            default:
                return super.toString();
        }
    }

    /**
     * Kind 3 constructor. It starts with empty collections and a fresh shuffle order. enabled
     * stays false until onEvent.
     */
    public CornerShapeOverlay(Ta sourceListener, zzmo collector, zzdt handlerWrapper, zzph playerInfo) {
        kind = 3;
        cornerTreatments = playerInfo;
        this.edgePath = sourceListener;
        scratchPath = new zzxc();
        edgeMatrices = new IdentityHashMap<>();
        anchorPoint = new HashMap<>();
        cornerMatrices = new ArrayList<>();
        this.edgeScratch = collector;
        this.cornerScratch = handlerWrapper;
        clipPath = new HashMap<>();
        edgeTreatments = new HashSet<>();
    }

    /**
     * Kind 0 constructor. It copies the entry's fields, creates a lifecycle registry for the entry
     * and starts clipPath at INITIALIZED. The first lazy value is read at once. enabled stays
     * false, so the first updateLifecycleState call performs the restore.
     */
    public CornerShapeOverlay(NavEntry entry) {
        kind = 0;
        cornerTreatments = entry;
        cornerMatrices = entry.destination;
        edgeMatrices = entry.arguments;
        edgePath = entry.hostLifecycleState;
        edgeTreatments = entry.viewModelStoreProvider;
        edgeScratch = entry.id;
        anchorPoint = entry.savedState;
        SavedStateControllerImpl controllerImpl = new SavedStateControllerImpl(entry, new TaggedAction(6, entry));
        cornerScratch = new SavedStateController(controllerImpl);
        LazyInitializer initializer = new LazyInitializer(0);
        LazyValue lazyValue = new LazyValue(initializer);
        tempPath = new LifecycleRegistry(entry);
        clipPath = Lifecycle.State.INITIALIZED;
        scratchPath = (d0_2) lazyValue.getValue();
        LazyInitializer secondInitializer = new LazyInitializer(1);
        new LazyValue(secondInitializer);
    }

    /**
     * Kind 1 constructor. It allocates the four corner treatments, both sets of four matrices, the
     * scratch buffers and the reusable paths. enabled is set true, so buildPath checks edges for
     * overlap with corners.
     */
    public CornerShapeOverlay() {
        kind = 1;
        cornerTreatments = new CornerTreatment[4];
        cornerMatrices = new Matrix[4];
        edgeMatrices = new Matrix[4];
        anchorPoint = new PointF();
        edgePath = new Path();
        clipPath = new Path();
        edgeTreatments = new CornerTreatment();
        edgeScratch = new float[2];
        cornerScratch = new float[2];
        tempPath = new Path();
        scratchPath = new Path();
        enabled = true;
        for (int index = 0; index < 4; index++) {
            ((CornerTreatment[]) cornerTreatments)[index] = new CornerTreatment();
            ((Matrix[]) cornerMatrices)[index] = new Matrix();
            ((Matrix[]) edgeMatrices)[index] = new Matrix();
        }
    }
}
