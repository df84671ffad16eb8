/*
 * Binds the editor module's fifteen service interfaces, drawn from the engine, music, media,
 * canvas, storyboard and vip packages, to their implementations, and removes all fifteen on
 * destroy. Each binding is a SingletonCallable whose getRaw builds the implementation with a
 * no-argument constructor, so the Application passed to onCreate is used by none of them. No
 * interface is marked for auto-init and no decorator is installed, so onDestroy only calls
 * unregister, in the same order as the registrations.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
public final class Module_editorServiceGenerated extends ModuleServiceImpl {

    /**
     * This is the host for the editor module; module-editor-template is a separate module with its
     * own class and host.
     */
    @Override
    public String getHost() {
        return "module-editor";
    }

    @Override
    public void onCreate(final Application application) {
        super.onCreate(application);
        // The first four bindings cover app.engine.service interfaces. Only EditorService is
        // implemented in that same package; the other three are implemented by
        // app.edit.service.impl classes.
        ServiceManager.register(app.engine.service.OperateWorker.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.edit.service.impl.OperateService>() {
            @Override
            public app.edit.service.impl.OperateService getRaw() {
                return new app.edit.service.impl.OperateService();
            }
        });
        ServiceManager.register(app.engine.service.ClipService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.edit.service.impl.CanvasSizeService>() {
            @Override
            public app.edit.service.impl.CanvasSizeService getRaw() {
                return new app.edit.service.impl.CanvasSizeService();
            }
        });
        ServiceManager.register(app.engine.service.SelectionManager.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.edit.service.impl.TimelineSelectionService>() {
            @Override
            public app.edit.service.impl.TimelineSelectionService getRaw() {
                return new app.edit.service.impl.TimelineSelectionService();
            }
        });
        ServiceManager.register(app.engine.service.EditorService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.engine.service.EditorServiceImpl>() {
            @Override
            public app.engine.service.EditorServiceImpl getRaw() {
                return new app.engine.service.EditorServiceImpl();
            }
        });
        // VipService comes from the app.legacy.base.vip package, and its implementation comes from
        // vip.template.
        ServiceManager.register(app.legacy.base.vip.VipService.class, "", new com.xiaojinzi.component.support.SingletonCallable<vip.template.VipTemplateService>() {
            @Override
            public vip.template.VipTemplateService getRaw() {
                return new vip.template.VipTemplateService();
            }
        });
        // TaskController, MusicMapper, MusicDataSource, PlayerController and Loader all come from
        // app.music, but their implementations are spread over editor.filter.board,
        // local.music.datasource and app.edit.service.impl.
        ServiceManager.register(app.music.TaskController.class, "", new com.xiaojinzi.component.support.SingletonCallable<editor.filter.board.LocalVipUsage>() {
            @Override
            public editor.filter.board.LocalVipUsage getRaw() {
                return new editor.filter.board.LocalVipUsage();
            }
        });
        ServiceManager.register(app.media.cache.MediaCache.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.media.cache.MediaCacheImpl>() {
            @Override
            public app.media.cache.MediaCacheImpl getRaw() {
                return new app.media.cache.MediaCacheImpl();
            }
        });
        ServiceManager.register(app.canvas.board.datasource.CanvasDataSource.class, "", new com.xiaojinzi.component.support.SingletonCallable<com.velmetix.egm_editor.tab.canvas.datasource.CanvasDataSourceImpl>() {
            @Override
            public com.velmetix.egm_editor.tab.canvas.datasource.CanvasDataSourceImpl getRaw() {
                return new com.velmetix.egm_editor.tab.canvas.datasource.CanvasDataSourceImpl();
            }
        });
        // Each of the three local.music.datasource implementations is built by its own callable,
        // so no two of these interfaces share an object through registration.
        ServiceManager.register(app.music.MusicMapper.class, "", new com.xiaojinzi.component.support.SingletonCallable<local.music.datasource.MusicStorageServiceImpl>() {
            @Override
            public local.music.datasource.MusicStorageServiceImpl getRaw() {
                return new local.music.datasource.MusicStorageServiceImpl();
            }
        });
        ServiceManager.register(app.music.MusicDataSource.class, "", new com.xiaojinzi.component.support.SingletonCallable<local.music.datasource.LocalMusicServiceImpl>() {
            @Override
            public local.music.datasource.LocalMusicServiceImpl getRaw() {
                return new local.music.datasource.LocalMusicServiceImpl();
            }
        });
        ServiceManager.register(app.music.PlayerController.class, "", new com.xiaojinzi.component.support.SingletonCallable<local.music.datasource.MusicExtractAdServiceImpl>() {
            @Override
            public local.music.datasource.MusicExtractAdServiceImpl getRaw() {
                return new local.music.datasource.MusicExtractAdServiceImpl();
            }
        });
        // EditService is the one interface here from the com.welvilio.veffecto.base.service tree,
        // which the base module also uses for VCMConfigService, DownloadService and
        // SystemEventService.
        ServiceManager.register(com.welvilio.veffecto.base.service.edit.EditService.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.edit.service.impl.EditTabService>() {
            @Override
            public app.edit.service.impl.EditTabService getRaw() {
                return new app.edit.service.impl.EditTabService();
            }
        });
        // StoryboardParamOps and StoryboardEffectOps come from app.engine.service2, the package of
        // the WorkSpaceProvider that the engine module binds.
        ServiceManager.register(app.engine.service2.StoryboardParamOps.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.edit.service.impl.StoryboardDataStore>() {
            @Override
            public app.edit.service.impl.StoryboardDataStore getRaw() {
                return new app.edit.service.impl.StoryboardDataStore();
            }
        });
        ServiceManager.register(app.music.Loader.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.edit.service.impl.EditDbMigrationService>() {
            @Override
            public app.edit.service.impl.EditDbMigrationService getRaw() {
                return new app.edit.service.impl.EditDbMigrationService();
            }
        });
        ServiceManager.register(app.engine.service2.StoryboardEffectOps.class, "", new com.xiaojinzi.component.support.SingletonCallable<app.edit.service.impl.EffectDataStore>() {
            @Override
            public app.edit.service.impl.EffectDataStore getRaw() {
                return new app.edit.service.impl.EffectDataStore();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManager.unregister(app.engine.service.OperateWorker.class, "");
        ServiceManager.unregister(app.engine.service.ClipService.class, "");
        ServiceManager.unregister(app.engine.service.SelectionManager.class, "");
        ServiceManager.unregister(app.engine.service.EditorService.class, "");
        ServiceManager.unregister(app.legacy.base.vip.VipService.class, "");
        ServiceManager.unregister(app.music.TaskController.class, "");
        ServiceManager.unregister(app.media.cache.MediaCache.class, "");
        ServiceManager.unregister(app.canvas.board.datasource.CanvasDataSource.class, "");
        ServiceManager.unregister(app.music.MusicMapper.class, "");
        ServiceManager.unregister(app.music.MusicDataSource.class, "");
        ServiceManager.unregister(app.music.PlayerController.class, "");
        ServiceManager.unregister(com.welvilio.veffecto.base.service.edit.EditService.class, "");
        ServiceManager.unregister(app.engine.service2.StoryboardParamOps.class, "");
        ServiceManager.unregister(app.music.Loader.class, "");
        ServiceManager.unregister(app.engine.service2.StoryboardEffectOps.class, "");
    }

}
