/*
 * Provides one object that serves as a long list of handler, entry-point, view-model and event
 * types at once, so the same instance can be supplied wherever any of those types is requested. It
 * carries only two references, the AppComponent and the ComponentRegistry, both fixed at
 * construction. The ModuleHolder is reachable indirectly through the registry's parent field, so
 * this class reaches every holder in the chain without storing it again.
 */
package app.di;

import models.ModelHandler;
import models.ItemListContract;
import models.ChatViewModel;
import models.ConsumeInfoClickEvent;

import settings.SettingsListener;
import settings.SettingsNavigator;
import settings.SettingsHandler;
import settings.StreamEvent;

import thread.ItemHolder;
import thread.SelectContactEvent;
import thread.ThreadEvent;
import thread.ThreadAction;
import thread.ThreadState;
import thread.SyntheticsTestResult;

import stream.StreamHandler;
import threadpage.ThreadPageHandler;
import composer.ComposerEntryPoint;
import query.QueryHandler;
import profile.ProfileEntryPoint;

import adapters.EmitFunctionAdapter;
import adapters.FunctionReferenceAdapter;
import adapters.DeleteEvent;

import members.MembersEntryPoint;
import invites.InvitesEntryPoint;
import app.messages.contacts.ContactsEntryPoint;

import app.messages.ui.MediaFilesDisplayEntryPoint;
import app.messages.ui.MediaFilesListEntryPoint;
import app.messages.ui.MediaGalleryEntryPoint;
import messages.UnreadObserver;

import messagebinding.ViewBinder;
import errors.ErrorEvent;
import feed.FeedEntryPoint;
import notifications.NotificationsEntryPoint;

import threadinfo.ThreadInfoEntryPoint;
import threadinfo.ThreadInfoHandler;

import channelsettings.ScoreButtonClickListener;

import flow.StateAction;
import flow.FlowHandler;

import account.AccountEntryPoint;
import collector.CollectorHandler;
import calls.CallsEntryPoint;
import routing.RouteHandler;

import search.SearchEntryPoint;
import search.SearchHandler;

import drafts.DraftsEntryPoint;
import polls.PollsEntryPoint;
import links.LinksEntryPoint;

import chatthread.ChatThreadEntryPoint;
import chatthread.ChatThreadViewModel;

import sync.SyncEntryPoint;
import sync.SyncObserver;

import status.StatusEntryPoint;
import reactions.ReactionsEntryPoint;
import stickers.StickersEntryPoint;

import attachments.AttachmentsEntryPoint;
import attachments.AttachmentPickerEntryPoint;
import attachments.AttachmentPreviewEntryPoint;
import attachments.AttachmentUploadEntryPoint;

/**
 * The body declares no methods of its own, so each listed interface is met only through what the
 * interfaces themselves provide.
 */
public final class CompositeModule implements ModelHandler, ItemListContract, ChatViewModel, ConsumeInfoClickEvent, SettingsListener, SettingsNavigator, SettingsHandler, StreamEvent, ItemHolder, SelectContactEvent, ThreadEvent, ThreadAction, ThreadState, SyntheticsTestResult, StreamHandler, ThreadPageHandler, ComposerEntryPoint, QueryHandler, ProfileEntryPoint, EmitFunctionAdapter, FunctionReferenceAdapter, DeleteEvent, MembersEntryPoint, InvitesEntryPoint, ContactsEntryPoint, MediaFilesDisplayEntryPoint, MediaFilesListEntryPoint, MediaGalleryEntryPoint, UnreadObserver, ViewBinder, ErrorEvent, FeedEntryPoint, NotificationsEntryPoint, ThreadInfoEntryPoint, ThreadInfoHandler, ScoreButtonClickListener, StateAction, FlowHandler, AccountEntryPoint, CollectorHandler, CallsEntryPoint, RouteHandler, SearchEntryPoint, SearchHandler, DraftsEntryPoint, PollsEntryPoint, LinksEntryPoint, ChatThreadEntryPoint, ChatThreadViewModel, SyncEntryPoint, SyncObserver, StatusEntryPoint, ReactionsEntryPoint, StickersEntryPoint, AttachmentsEntryPoint, AttachmentPickerEntryPoint, AttachmentPreviewEntryPoint, AttachmentUploadEntryPoint, Vn.b_2, Yn.a_2 {
    /**
     * Shared AppComponent, the same kind of reference the registry also keeps in its own module
     * field.
     */
    public final AppComponent module;
    /**
     * The registry passed in at construction; through it the lazily wired entry and the type map
     * built in ComponentRegistry are reachable.
     */
    public final ComponentRegistry registry;

    /**
     * Stores both arguments as given, with no null checks, so a null argument only surfaces when
     * that field is first dereferenced.
     */
    public CompositeModule(AppComponent appComponent, ComponentRegistry componentRegistry) {
        this.module = appComponent;
        this.registry = componentRegistry;
    }
}
